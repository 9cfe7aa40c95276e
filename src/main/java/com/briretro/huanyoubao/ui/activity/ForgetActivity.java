/*
 * Resets a forgotten password with an SMS code and then signs in with the new password. The code
 * button starts a 60-second countdown on itself and requests an SMS. The submit button checks the
 * four fields and calls upPass with the MD5 hash of the new password. upPassSuccess chains a login
 * with the same phone and hash, and loginSuccess saves phone, password and user info through
 * UserUtil, then opens MainActivity. The timeCount field links the SMS request to its answer and
 * to back navigation, which recycles it.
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
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.UpPassBean;
import com.briretro.huanyoubao.presenter.contract.ForgetContract;
import com.briretro.huanyoubao.presenter.presenter.ForgetPresenter;

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View, View.OnClickListener {
    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private EditText phoneEdittext;
    private EditText codeEdittext;
    private EditText nowpwdEdittext;
    private EditText confirmpwdEdittext;
    private Button codeButton;
    private Button submitButton;
    /**
     * Null until the first code request; each press of the code button replaces it with a new
     * countdown.
     */
    private TimeCountUtil timeCount;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        phoneEdittext = (EditText) findViewById(R.id.forget_phone_edittext);
        codeEdittext = (EditText) findViewById(R.id.forget_code_edittext);
        nowpwdEdittext = (EditText) findViewById(R.id.forget_nowpassword_edittext);
        confirmpwdEdittext = (EditText) findViewById(R.id.forget_confirmpassword_edittext);
        codeButton = (Button) findViewById(R.id.forget_code_button);
        submitButton = (Button) findViewById(R.id.forget_submit_button);
        codeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Both password fields mask their input.
        nowpwdEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmpwdEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        String phone = getIntent().getStringExtra("phone");
        // The phone number is prefilled from the "phone" extra of the starting intent.
        phoneEdittext.setText(phone);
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
        switch (v.getId()) {
            case R.id.forget_code_button:
                String userPhone = phoneEdittext.getText().toString();
                // With an empty phone no countdown starts and no SMS is requested.
                if (TravelApplication.isEmpty(userPhone)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usernumber_tip));
                    break;
                }
                // Runs 60 * 1000 = 60000 ms in 1000 ms ticks, that is 60 ticks, bound to
                // codeButton.
                timeCount = new TimeCountUtil(60 * 1000L, 1000L, codeButton);
                timeCount.start();
                String created = UserUtil.getCreated();
                // The SMS sign covers both the phone and the created value sent beside it.
                String signSMS = UserUtil.getSMSSign(userPhone, created);
                mPersenter.acqSms(UserUtil.getAPPOid(), created, signSMS, userPhone);
                break;

            case R.id.forget_submit_button:
                // userPhone and created were declared in the case above; both cases share one
                // switch block scope, so they are only assigned here.
                userPhone = phoneEdittext.getText().toString();
                String userCode = codeEdittext.getText().toString();
                String userPwd = nowpwdEdittext.getText().toString();
                String okPwd = confirmpwdEdittext.getText().toString();
                // Checks run in order and stop at the first failure with its own toast: phone,
                // code, new password, then an exact match with the confirmation.
                if (TravelApplication.isEmpty(userPhone)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usernumber_tip));
                    break;
                }
                if (TravelApplication.isEmpty(userCode)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usercode_tip));
                    break;
                }
                if (TravelApplication.isEmpty(userPwd)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_newpwd_tip));
                    break;
                }
                if (!okPwd.equals(userPwd)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_okpwd_tip));
                    break;
                }
                // Dismissed in upPassSuccess or noNetWork; the follow-up login shows no spinner of
                // its own.
                HUDManager.getInstance().showIndeterminate(this);
                created = UserUtil.getCreated();
                String sign = UserUtil.getBaseSign(created);
                // Only the MD5 hash of the new password is sent; the SMS code goes as typed.
                mPersenter.upPass(UserUtil.getAPPOid(), created, sign, userPhone, MD5Util.GetMD5Code(userPwd), userCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // timeCount is still null if no code was requested.
        if (timeCount != null) {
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void acqSmsSuccess(AcqSmsBean acqSmsBean) {
        // On code 0 the server's desc text is shown. Otherwise the countdown stops; timeCount is
        // set here because the SMS request is sent only after it is created.
        if (acqSmsBean.getCode() == 0) {
            ToastUtil.showShort(this, acqSmsBean.getData().getDesc());
        } else {
            timeCount.stop();
        }
    }

    @Override
    public void upPassSuccess(UpPassBean upPassBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (upPassBean.getCode() == 0) {
            // Phone and password are read from the fields again at answer time for the automatic
            // login.
            String userPhone = phoneEdittext.getText().toString();
            String userPwd = nowpwdEdittext.getText().toString();
            String created = UserUtil.getCreated();
            String sign = UserUtil.getBaseSign(created);
            mPersenter.login(UserUtil.getAPPOid(), created, sign, userPhone, MD5Util.GetMD5Code(userPwd));
        } else {
            ToastUtil.showShort(this, upPassBean.getMsg());
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // On any other code the screen closes without a message.
        if (loginBean.getCode() == 0) {
            String userPhone = phoneEdittext.getText().toString();
            String userPwd = nowpwdEdittext.getText().toString();

            UserUtil.setPhone(userPhone);
            UserUtil.setPassword(userPwd);
            // The typed password is stored as entered, not hashed, next to the phone and the login
            // data.
            UserUtil.setUserInfo(loginBean.getData());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void noNetWork(String msg) {
        // The msg argument is ignored; the toast always shows the fixed no-network text.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
