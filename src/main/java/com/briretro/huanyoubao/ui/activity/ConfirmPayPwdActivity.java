/*
 * Second step of setting a payment password: the first entry arrives in the EXTRA_PAY_PWD extra
 * and is compared with what the user types in the PasswordView. When the two match, finishing the
 * input or pressing the button sends the MD5 hash in a signed setPayPass request.
 * setPayPassSuccess then sets the user's isPay flag to 1 and closes the screens, while a network
 * failure only clears the HUD and shows a toast.
 */
package com.briretro.huanyoubao.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.AppManager;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UIUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.keyboard.OnPasswordInputFinish;
import com.briretro.huanyoubao.common.view.keyboard.PasswordView;
import com.briretro.huanyoubao.model.bean.SetPayPassBean;
import com.briretro.huanyoubao.presenter.contract.ConfirmPayPwdContract;
import com.briretro.huanyoubao.presenter.presenter.ConfirmPayPwdPresenter;

/**
 * @Description :确认支付密码页面
 */
public class ConfirmPayPwdActivity extends BaseActivity<ConfirmPayPwdPresenter> implements ConfirmPayPwdContract.View, View.OnClickListener {

    private String password;
    private String confirmPwd;
    /**
     * Intent key under which the launching screen passes the first entry; initView reads it into
     * password.
     */
    public static final String EXTRA_PAY_PWD = "extra_pay_pwd";
    private TextView navigationTitle;
    private Toolbar navigationToolbar;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_confirmpaypwd;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        password =getIntent().getStringExtra(EXTRA_PAY_PWD);
        PasswordView passwordView = (PasswordView) findViewById(R.id.confirm_pay_pwd_view);
        Button mSubmitBtn = (Button) findViewById(R.id.confirm_pay_pwd_btn);
        mSubmitBtn.setOnClickListener(this);
        // Submits as soon as input finishes; a mismatch only shows a toast, and the button remains
        // a second way to submit.
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psd) {
                confirmPwd =psd;
                if(!password.equals(confirmPwd)){
                    UIUtil.showShortToast(getString(R.string.confirm_pwd_tips));
                }else{
                    HUDManager.getInstance().showIndeterminate(ConfirmPayPwdActivity.this);
                    String created = UserUtil.getCreated();
                    String sign = UserUtil.getBaseSign(created);
                    // setPayPass receives the MD5 hash of the entry rather than the digits
                    // themselves.
                    mPersenter.setPayPass(UserUtil.getAPPOid(),created,sign, UserUtil.getAppuid(), MD5Util.GetMD5Code(psd));
                }
            }
        });
        passwordView.setForgot(false);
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
            case R.id.confirm_pay_pwd_btn:
                // Before any input has finished, confirmPwd is null, so equals returns false and
                // the mismatch toast shows; on a match the two strings are equal, so hashing
                // password gives the same value as hashing confirmPwd.
                if(!password.equals(confirmPwd)){
                    UIUtil.showShortToast(getString(R.string.confirm_pwd_tips));
                }else{
                    HUDManager.getInstance().showIndeterminate(this);
                    String created = UserUtil.getCreated();
                    String sign = UserUtil.getBaseSign(created);
                    mPersenter.setPayPass(UserUtil.getAPPOid(),created,sign, UserUtil.getAppuid(), MD5Util.GetMD5Code(password));
                }
                break;
        }
    }

    //菜单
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
    public void setPayPassSuccess(SetPayPassBean setPayPassBean) {
        // The HUD is dismissed first so it goes away whatever the result; code 0 sets isPay to 1,
        // closes this page and calls AppManager's finishAllActivity, and other codes show the
        // server's message.
        HUDManager.getInstance().scheduleDismiss(0);
        if (setPayPassBean.getCode()==0){
            ToastUtil.showShort(this, getResources().getString(R.string.set_pay_pwd_success_tip));
            UserUtil.setIsPay(1);
            finish();
            AppManager.getAppManager().finishAllActivity();
        }else{
            ToastUtil.showShort(this,setPayPassBean.getMsg());
        }
    }

    @Override
    public void noNetWork(String msg) {
        // Clears the HUD at once (delay 0) so a failed request does not leave the screen blocked.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }
}
