/*
 * Login screen: it checks that phone and password were typed, then asks the presenter to log in
 * with a timestamp, a signature built from it, the app id, the phone and the MD5 hash of the
 * password. The presenter answers through loginSuccess or noNetWork; both close the progress HUD
 * shown when the request starts. On a success code the typed phone, password and returned user
 * data are stored through UserUtil, MainActivity is opened and this screen closes. The
 * forgot-password and register links pass whatever phone text is currently typed on to their
 * screens.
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
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.presenter.contract.LoginContract;
import com.briretro.huanyoubao.presenter.presenter.LoginPresenter;

/**
 * 功    能：登录页面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements
        LoginContract.View, View.OnClickListener {
    //工具栏
    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private EditText phoneEdittext;
    private EditText passwordEdittext;
    private TextView forgetText;
    private Button loginButton;
    private Button registerButton;

    @Override
    protected void initInjector() {
        // Fills mPersenter through LoginActivity_MembersInjector; the login click depends on it
        // being set.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));

        phoneEdittext = (EditText) findViewById(R.id.login_phone_edittext);
        passwordEdittext = (EditText) findViewById(R.id.login_password_edittext);
        forgetText = (TextView) findViewById(R.id.forget_text);
        loginButton = (Button) findViewById(R.id.login_button);
        registerButton = (Button) findViewById(R.id.register_button);

        forgetText.setOnClickListener(this);//忘记密码
        loginButton.setOnClickListener(this);//登陆按钮
        registerButton.setOnClickListener(this);//注册按钮
        //密码不可见
        passwordEdittext.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    //初始化导航
    private void initNavigation(String title) {
        //导航
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_text://忘记密码
                // The phone text is passed along even when empty, so the next screen can prefill
                // it.
                String userPhone = phoneEdittext.getText().toString();
                Intent intent = new Intent(this, ForgetActivity.class);
                intent.putExtra("title", getResources().getString(R.string.forget_title));
                intent.putExtra("phone", userPhone);
                startActivity(intent);
                break;
            case R.id.login_button://登录
                String userPhone1 = phoneEdittext.getText().toString();
                String userPwd = passwordEdittext.getText().toString();
                // Phone is checked before password, so when both are empty only the phone tip is
                // shown.
                if (TravelApplication.isEmpty(userPhone1)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_usernumber_tip));
                } else if (TravelApplication.isEmpty(userPwd)) {
                    ToastUtil.showShort(this, getResources().getString(R.string.un_userpwd_tip));
                } else {
                    // The HUD stays up until loginSuccess or noNetWork dismisses it.
                    HUDManager.getInstance().showDimBackground(this);
                    String created = UserUtil.getCreated();//创建时间戳
                    // The same created value goes into the signature and into the request, so the
                    // two stay consistent.
                    String baseSign = UserUtil.getBaseSign(created);//生成签名
                    // Only the MD5 hash of the password is sent here, not the typed text.
                    mPersenter.login(UserUtil.getAPPOid(), created, baseSign, userPhone1, MD5Util.GetMD5Code(userPwd));
                }
                break;
            case R.id.register_button://注册
                String userPhone2 = phoneEdittext.getText().toString();
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("title", getResources().getString(R.string.register_title));
                intent1.putExtra("phone", userPhone2);
                startActivity(intent1);
                break;
        }
    }

    //导航点击事件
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
    public void loginSuccess(LoginBean loginBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Only code 0 counts as success; any other code shows the generic failure tip.
        if (loginBean.getCode() == 0) {
            // The fields are read again when the response arrives, so edits made while waiting are
            // what gets stored.
            String userPhone = phoneEdittext.getText().toString();
            String userPwd = passwordEdittext.getText().toString();
            UserUtil.setPhone(userPhone);
            UserUtil.setPassword(userPwd);

            UserUtil.setUserInfo(loginBean.getData());
            startActivity(new Intent(this, MainActivity.class));
            // Closing this screen means Back from MainActivity does not return to the login form.
            finish();
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.login_failure_tip));
        }
    }

    @Override
    public void noNetWork(String msg) {
        HUDManager.getInstance().scheduleDismiss(0);
        // The HUD is closed before the toast so the screen is usable again.
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
