/*
 * Lets the user set a new Wi-Fi password for the device by typing it twice. Two text watchers
 * share the isOk flag. The first field's watcher sets isOk when that field holds at least 8
 * characters, and the confirm field's watcher enables submit only when isOk is true and its own
 * text has at least 8 characters. Submitting compares the trimmed entries, asks for confirmation,
 * then shows a progress HUD and passes the password to the presenter. setDevPwdSuccess or
 * noNetWork dismiss the HUD and report the result, and the screen closes on success.
 */
package com.briretro.huanyoubao.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.view.ClearEditText;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.presenter.contract.MiFiPwdContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiPwdPresenter;

public class MiFiPwdActivity extends BaseActivity<MiFiPwdPresenter> implements MiFiPwdContract.View, View.OnClickListener {
    private TextView navigationTitle;
    private Toolbar navigationToolbar;
    private ClearEditText wifiNewpwdEditText;
    private ClearEditText wifiOkpwdEditText;
    private Button submitButton;
    /**
     * True while the new-password field holds 8 or more characters. Only the confirm field's
     * watcher reads it.
     */
    private boolean isOk = false;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mifi_pwd;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        initNavigation(title);
        wifiNewpwdEditText = findViewById(R.id.wifi_newpwd_edittext);
        wifiOkpwdEditText = findViewById(R.id.wifi_okpwd_edittext);
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        wifiNewpwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                if (!TextUtils.isEmpty(inputStr)) {
                    // Length counts the untrimmed text, so "1234567 " (seven characters and a
                    // space) sets isOk, while onClick later trims it.
                    if(inputStr.length() >= 8) {
                        isOk = true;
                    } else {
                        isOk = false;
                    }
                } else {
                    isOk = false;
                }
            }
        });

        // The submit button's enabled state is set only here, on confirm-field edits. A later edit
        // to the first field changes isOk but leaves the button as it is until the confirm field
        // changes again.
        wifiOkpwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                // While isOk is false the button is disabled. Otherwise it is enabled once the
                // confirm field has 8 or more characters: "abcdefg" (7) keeps it disabled, and
                // "abcdefgh" enables it.
                if (isOk) {
                    if (!TextUtils.isEmpty(inputStr)) {
                        if(inputStr.length() >= 8) {
                            submitButton.setEnabled(true);
                        } else {
                            submitButton.setEnabled(false);
                        }
                    } else {
                        submitButton.setEnabled(false);
                    }
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });

    }

    private void initNavigation(String title) {
        navigationToolbar = findViewById(R.id.navigation_toolbar);
        navigationTitle = findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Both entries are trimmed before comparing, so "password1 " and "password1"
                // match, and the trimmed value is the one sent.
                final String newPwd = wifiNewpwdEditText.getText().toString().trim();
                String okPwd = wifiOkpwdEditText.getText().toString().trim();
                // A mismatch shows a toast. Matching entries that are empty after trimming fall
                // through with no dialog and no message.
                if(newPwd.equals(okPwd)) {
                    if(!TextUtils.isEmpty(newPwd)) {
                        // Nothing is sent until the user confirms; cancel only dismisses the
                        // dialog.
                        final CommonTipDialog tipDialog = new CommonTipDialog(this, getResources().getString(R.string.mifi_wifipwd_notifyTitle), getResources().getString(R.string.mifi_wifipwd_notifyMsg));
                        tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                // The HUD stays up until setDevPwdSuccess or noNetWork calls
                                // scheduleDismiss(0).
                                HUDManager.getInstance().showIndeterminate(MiFiPwdActivity.this);
                                mPersenter.setDevPwd(newPwd);
                            }
                        });
                        tipDialog.show();
                    }
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.mifi_wifipwd_disagree_tip));
                }
                break;
        }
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


    /**
     * 设置密码成功，返回数据
     * @param changeDevInfoBean
     */
    @Override
    public void setDevPwdSuccess(ChangeDevInfoBean changeDevInfoBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Only code 0 counts as success: it toasts through the application instance and then
        // finishes this activity. Any other code toasts a failure and keeps the screen and its
        // entries for another try.
        if (changeDevInfoBean.getCode() == 0) {
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.mifi_wifipwd_success_tip));
            finish();
        }else {
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.mifi_wifipwd_failure_tip));
        }
    }

    @Override
    public void noNetWork(String result) {
        // Dismisses the HUD and toasts. The entries stay as typed, so the user can submit again.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
