/*
 * Handles sign-up. The user requests an SMS code, enters a phone number, the code, the password
 * twice and a referrer phone; on success the user is logged in at once and taken to the main
 * screen. onClick routes the three tappable views. The code button starts a countdown on itself
 * and calls acqSms; the submit button checks the fields in order and calls register. The presenter
 * answers through acqSmsSuccess, registerSuccess, loginSuccess and noNetWork. registerSuccess
 * chains straight into login by reading the phone and password fields again.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.TimeCountUtil;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.utils.WebViewUtil;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.RegisterBean;
import com.briretro.huanyoubao.presenter.contract.RegisterContract;
import com.briretro.huanyoubao.presenter.presenter.RegisterPresenter;

/**
 * 注册
 * <p>
 */

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View,View.OnClickListener{

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private EditText phoneEdittext,codeEdittext,nowpwdEdittext,confirmpwdEdittext,referphoneEdittext;
    private Button codeButton,submitButton;
    private TextView protocolText;
    /**
     * Null until the first code request and replaced by each later request. It is stopped when a
     * code request fails and recycled on back press.
     */
    private TimeCountUtil timeCount;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        phoneEdittext = (EditText) findViewById(R.id.reg_phone_edittext);
        codeEdittext = (EditText) findViewById(R.id.reg_code_edittext);
        nowpwdEdittext = (EditText) findViewById(R.id.reg_nowpassword_edittext);
        confirmpwdEdittext = (EditText) findViewById(R.id.reg_confirmpassword_edittext);
        referphoneEdittext = (EditText) findViewById(R.id.reg_referphone_edittext);
        codeButton = (Button) findViewById(R.id.reg_code_button);
        submitButton = (Button) findViewById(R.id.reg_submit_button);
        protocolText = (TextView) findViewById(R.id.reg_protocol_text);
        codeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        // Both password fields mask their input as text passwords.
        nowpwdEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmpwdEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The phone field is prefilled from the "phone" extra of the launching intent.
        phoneEdittext.setText(getIntent().getStringExtra("phone"));
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reg_code_button:
                String userNumber = phoneEdittext.getText().toString();
                // With an empty phone number no countdown starts and no request is sent.
                if (TravelApplication.isEmpty(userNumber)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usernumber_tip));
                    break;
                }
                // 60000 ms at 1000 ms steps gives 60 ticks over one minute. The countdown starts
                // before the request is sent, not after the reply.
                timeCount = new TimeCountUtil(60000L, 1000L,codeButton);
                timeCount.start();
                String smscreated = UserUtil.getCreated();
                // The SMS signature covers both the phone number and the timestamp, while the
                // register and login calls sign only the timestamp.
                String smssigned = UserUtil.getSMSSign(userNumber,smscreated);
                mPersenter.acqSms(UserUtil.getAPPOid(),smscreated,smssigned,userNumber);
                break;
            case R.id.reg_submit_button:
                String phone = phoneEdittext.getText().toString();
                String code = codeEdittext.getText().toString();
                String nowpwd = nowpwdEdittext.getText().toString();
                String confirmpwd = confirmpwdEdittext.getText().toString();
                String referPhone = referphoneEdittext.getText().toString();

                // The checks run in this order and stop at the first failure, showing only that
                // tip. For example, an empty code together with mismatched passwords shows only
                // the code tip.
                if (TravelApplication.isEmpty(phone)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usernumber_tip));
                    break;
                }
                if (TravelApplication.isEmpty(code)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usercode_tip));
                    break;
                }
                if (TravelApplication.isEmpty(nowpwd)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_newpwd_tip));
                    break;
                }
                // nowpwd is already known to be non-empty here, so an empty confirm field also
                // fails this equality check.
                if (!confirmpwd.equals(nowpwd)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_okpwd_tip));
                    break;
                }
                if (TravelApplication.isEmpty(referPhone)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_referphone_tip));
                    break;
                }
                // The HUD is dismissed in registerSuccess or noNetWork.
                HUDManager.getInstance().showIndeterminate(this);
                String regcreated = UserUtil.getCreated();
                String regsinged = UserUtil.getBaseSign(regcreated);
                // The password is sent as the MD5 hash of the typed text, and the login call later
                // hashes it the same way.
                mPersenter.register(UserUtil.getAPPOid(),regcreated,regsinged,phone,MD5Util.GetMD5Code(nowpwd),code,referPhone);
                break;
            case R.id.reg_protocol_text:
                WebViewUtil.jumpToWebView(this,getResources().getString(R.string.protocol_tip),
                        "http://help.example/M3/privacy_policye.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // timeCount is still null if no code was ever requested, hence the check.
        if (timeCount != null){
            timeCount.recycle();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }
    /**
     * 获取验证码
     *
     * @param acqSmsBean
     */
    @Override
    public void acqSmsSuccess(AcqSmsBean acqSmsBean) {
        // On code 0 the server's own description is shown. Any other code shows a fixed failure
        // tip and stops the countdown.
        if (acqSmsBean.getCode() == 0) {
            ToastUtil.showShort(this, acqSmsBean.getData().getDesc());
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.code_failure_tip));
            timeCount.stop();
        }
    }


    @Override
    public void registerSuccess(RegisterBean registerBean) {
        // The HUD closes here, before the login request, so that request runs without a progress
        // indicator.
        HUDManager.getInstance().scheduleDismiss(0);
        if (registerBean.getCode() == 0){
            // The login reuses whatever the fields hold now. Editing them after submitting would
            // log in with values different from the ones just registered.
            String phone = phoneEdittext.getText().toString();
            String nowpwd = nowpwdEdittext.getText().toString();
            String logincreate = UserUtil.getCreated();
            String loginsign = UserUtil.getBaseSign(logincreate);
            mPersenter.login(UserUtil.getAPPOid(),logincreate,loginsign,phone,MD5Util.GetMD5Code(nowpwd));
        }else {
            ToastUtil.showShort(this,registerBean.getMsg());
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // On code 0 the phone, the password and the returned user data are saved before the main
        // screen opens. Any other code just closes this screen without opening the main screen.
        if (loginBean.getCode() == 0){
            String phonenow = phoneEdittext.getText().toString();
            String pwdnow = nowpwdEdittext.getText().toString();
            UserUtil.setPhone(phonenow);
            UserUtil.setPassword(pwdnow);
            UserUtil.setUserInfo(loginBean.getData());
            startActivity(new Intent(this,MainActivity.class));
            // Finishing after starting MainActivity keeps this form off the back stack.
            finish();
        }else {
            finish();
        }
    }

    @Override
    public void noNetWork(String msg) {
        // The HUD is dismissed and the fixed noNetWork string is shown; the msg argument is not
        // used.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }
}
