/*
 * Verifies the user by SMS before the pay password screen opens. Tapping the get-code view starts
 * a one-minute countdown and requests a code for the phone number held by UserUtil. Tapping the
 * button sends the typed code to the presenter's checkCode. On success it opens SetPayPwdActivity
 * in TYPE_SET mode. The EXTRA_PWD_STATUS extra only picks the toolbar title, and the requests and
 * next screen are the same in both modes. Replies arrive in acqSmsSuccess, checkCodeSuccess or
 * noNetWork, and each of them dismisses the progress HUD.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.TimeCountUtil;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.CheckCodeBean;
import com.briretro.huanyoubao.presenter.contract.SetPayPwdRexPhoneContract;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdRexPhonePresenter;

/**
 * 输入验证码页面
 */

public class SetPayPwdRexPhoneActivity extends BaseActivity<SetPayPwdRexPhonePresenter> implements SetPayPwdRexPhoneContract.View, View.OnClickListener {

    /**
     * Stays null until the first get-code tap, which is why onBackPressed checks it.
     */
    private TimeCountUtil timeCount;//自定义类

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private EditText et_verify;
    private TextView tv_get_verify;
    private Button setPayPwdBtn;
    /**
     * Values other than STATUS_CHANGE, including 0 when the extra is absent, get the set-password
     * title.
     */
    private int status; // 修改支付密码还是设置支付密码
    public static final int STATUS_SET = 1; // 设置
    public static final int STATUS_CHANGE = 2; //修改
    public static final String EXTRA_PWD_STATUS = "extra_pwd_status";


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setpaypwdrex_phone;
    }

    @Override
    protected void initView() {
        // The literal title set here is replaced below by the second initNavigation call, once
        // status is known.
        initNavigation("title");
        tv_get_verify = (TextView) findViewById(R.id.tv_get_verify);
        et_verify = (EditText) findViewById(R.id.et_verify);
        setPayPwdBtn = (Button) findViewById(R.id.set_pay_pwd_btn);
        tv_get_verify.setOnClickListener(this);
        setPayPwdBtn.setOnClickListener(this);
        status = getIntent().getIntExtra(EXTRA_PWD_STATUS, 0);

        if(status == STATUS_CHANGE) {
            initNavigation(getString(R.string.change_pay_pwd));
        }else {
            initNavigation(getString(R.string.set_pay_pwd));
        }
    }

    /**
     * 初始化标题栏
     */
    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);//设置返回键的图片
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verify:
                // 60000 ms in 1000 ms ticks gives 60 ticks. The timer starts before the request so
                // that acqSmsSuccess can stop it if sending fails.
                timeCount = new TimeCountUtil(60000, 1000, tv_get_verify);//1分钟的倒计时,每隔1000ms
                timeCount.start();
                String phone = UserUtil.getPhone();
                // Both modes send the same SMS request for the same phone number.
                if(status == STATUS_SET) {
                    acqSms(phone);
                }else {
                    acqSms(phone);
                }
                break;

            case R.id.set_pay_pwd_btn:
                String codeString = et_verify.getText().toString();
                // An empty code only shows a tip; nothing is sent and no HUD is shown.
                if (TravelApplication.isEmpty(codeString)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usercode_tip));
                } else {
                    HUDManager.getInstance().showIndeterminate(this);
                    String phone1 = UserUtil.getPhone();
                    String created = UserUtil.getCreated();
                    // The check request is signed with getBaseSign over created, while the SMS
                    // request uses getSMSSign, which also takes the phone number.
                    String sign = UserUtil.getBaseSign(created);
                    mPersenter.checkCode(UserUtil.getAPPOid(), created, sign, phone1, codeString);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (timeCount != null) {
            // Releases the countdown if one was started, before the screen closes.
            timeCount.recycle();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow finishes the activity, and the item is still passed on to super.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 发送验证码
     */
    public void acqSms(String phone) {
        HUDManager.getInstance().showIndeterminate(this);
        String created = UserUtil.getCreated();
        // The sign is built from the same phone and created values that are sent with the request.
        String sign = UserUtil.getSMSSign(phone, created);
        mPersenter.acqSms(UserUtil.getAPPOid(), created, sign, phone);
    }

    @Override
    public void acqSmsSuccess(AcqSmsBean acqSmsBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // On code 0 the server's data description is shown. On any other code a fixed failure tip
        // is shown and the countdown stops, since the timer was created in onClick before this
        // request.
        if (acqSmsBean.getCode() == 0) {
            ToastUtil.showShort(SetPayPwdRexPhoneActivity.this, acqSmsBean.getData().getDesc());//提交成功
        } else {
            //提交失败
            ToastUtil.showShort(SetPayPwdRexPhoneActivity.this, getResources().getString(R.string.code_failure_tip));
            timeCount.stop();
        }
    }

    @Override
    public void checkCodeSuccess(CheckCodeBean checkCodeBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // This activity is not finished here, so it stays on the back stack under the password
        // screen.
        if (checkCodeBean.getCode() == 0) {
            //验证成功
            if(status == STATUS_SET) {
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                intent.putExtra("title",getString(R.string.set_pay_pwd));
                intent.putExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS, SetPayPwdActivity.TYPE_SET);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                intent.putExtra("title",getString(R.string.set_pay_pwd));
                intent.putExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS, SetPayPwdActivity.TYPE_SET);
                startActivity(intent);
            }

        } else {
            // 验证失败
            ToastUtil.showShort(SetPayPwdRexPhoneActivity.this, checkCodeBean.getMsg());
        }
    }


    @Override
    public void noNetWork(String msg) {
        HUDManager.getInstance().scheduleDismiss(0);
        // The msg argument is ignored; a fixed no-network string is shown instead.
        ToastUtil.showShort(SetPayPwdRexPhoneActivity.this, getResources().getString(R.string.noNetWork));
    }
}
