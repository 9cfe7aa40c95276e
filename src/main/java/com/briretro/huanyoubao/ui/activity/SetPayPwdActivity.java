/*
 * Takes a six-step pay password from a keypad and acts according to the EXTRA_PAY_PWD_STATUS
 * intent extra. In TYPE_SET mode the entered password is forwarded to ConfirmPayPwdActivity for a
 * second entry. In any other mode the old password is hashed and checked through the presenter.
 * When that check succeeds, the activity finishes and relaunches itself in TYPE_SET mode, so
 * changing a password means verifying the old one and then setting the new one. The activity adds
 * itself to AppManager in initView and removes itself in onDestroy.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.AppManager;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.keyboard.OnPasswordInputFinish;
import com.briretro.huanyoubao.common.view.keyboard.PasswordView;
import com.briretro.huanyoubao.model.bean.CheckPayPassBean;
import com.briretro.huanyoubao.presenter.contract.SetPayPwdContract;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdPresenter;

/**
 * 设置支付密码Activity
 */

public class SetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements SetPayPwdContract.View, View.OnClickListener  {

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private PasswordView passwordView;// 输入密码键盘
    private TextView tipTv; // 提示文字
    /**
     * Any value other than TYPE_SET counts as check-old-password mode, including 0 when the extra
     * is missing.
     */
    private int status = 0; // 设置状态
    public final static int TYPE_SET = 1; // 设置
    public final static int TYPE_CHANGE = 2; //修改
    public final static String EXTRA_PAY_PWD_STATUS = "extra_pay_pwd_status"; // 设置支付密码的状态 TYPE_SET 为第一次设置 TYPE_CHANGE 为修改


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setpaypwd;
    }

    @Override
    protected void onDestroy() {
        // Undoes the addActivity call made in initView before the base teardown runs.
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        AppManager.getAppManager().addActivity(this);
        initNavigation(getIntent().getStringExtra("title"));
        tipTv = (TextView) findViewById(R.id.set_pay_pwd_tip_tv);
        passwordView = (PasswordView) findViewById(R.id.set_pay_pwd_view);

        // Read before the keypad listener can fire, so inputFinish always sees the mode set by the
        // caller.
        status = getIntent().getIntExtra(EXTRA_PAY_PWD_STATUS, 0);

        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(final String password) {
                if(status == TYPE_SET) { // 如果是设置支付密码
                    Intent intent = new Intent(SetPayPwdActivity.this, ConfirmPayPwdActivity.class);
                    intent.putExtra("title",getResources().getString(R.string.confirm_pay_pwd));
                    // The raw entered password goes to the confirm screen unhashed; hashing
                    // happens only on the check path below.
                    intent.putExtra("extra_pay_pwd", password);
                    startActivity(intent);
                }else { // 如果是检测支付密码
                    /** 修改支付密码前需要监测密码*/
                    HUDManager.getInstance().showIndeterminate(SetPayPwdActivity.this);
                    // The same created value is sent and also used to build the sign, so both must
                    // come from a single call.
                    String created = UserUtil.getCreated();
                    String sign = UserUtil.getBaseSign(created);
                    // Only the MD5Util digest of the password is sent; the reply arrives in
                    // checkPayPassSuccess or noNetWork.
                    mPersenter.checkPayPass(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid(), MD5Util.GetMD5Code(password));
                }
            }

        });

        // Set-up mode hides the forgot-password link; check mode shows it and asks for the old
        // password.
        if(status == TYPE_SET){
            passwordView.setForgot(false);// 首次设置支付密码Activity 不显示忘记密码
            tipTv.setText("请输入支付密码");
        }else{
            passwordView.setForgot(true);// 设置支付密码Activity 显示忘记密码
            tipTv.setText("请输入旧支付密码");
        }
    }


    /**
     * 初始化标题栏
     */
    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        // Valid only after setSupportActionBar, which makes getSupportActionBar return this
        // toolbar's bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);//设置返回键的图片
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow closes the screen, and the item is still passed on to super.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void checkPayPassSuccess(CheckPayPassBean checkPayPassBean) {
        // Hides the progress HUD shown in inputFinish, with no delay.
        HUDManager.getInstance().scheduleDismiss(0);
        // A code of 0 means the old password matched; any other code shows the server message and
        // leaves the keypad open for another try.
        if (checkPayPassBean.getCode() == 0) {
            //提交成功，跳到下一个页面
            finish();
            // Starting this same activity in TYPE_SET mode shows the "请输入支付密码" keypad, whose input
            // then goes to ConfirmPayPwdActivity.
            Intent intent = new Intent(SetPayPwdActivity.this, SetPayPwdActivity.class);
            intent.putExtra("title",getResources().getString(R.string.set_pay_pwd));
            intent.putExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS, SetPayPwdActivity.TYPE_SET);
            startActivity(intent);
        } else {
            ToastUtil.showShort(SetPayPwdActivity.this, checkPayPassBean.getMsg());
        }
    }


    @Override
    public void noNetWork(String msg) {
        // The msg argument is ignored; a fixed no-network string is shown instead.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(SetPayPwdActivity.this, getResources().getString(R.string.noNetWork));
    }

}
