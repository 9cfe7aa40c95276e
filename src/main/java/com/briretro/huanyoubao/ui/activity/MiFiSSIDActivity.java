/*
 * Lets the user rename the device's Wi-Fi network. initView shows the current SSID from the
 * "wifissid" intent extra. A watcher enables submit whenever the new name has text other than
 * spaces. Submitting trims the name, shows it in a confirmation dialog, and on confirm shows a
 * progress HUD and passes the name to the presenter. The answer comes through setDevSSIDSuccess,
 * which closes the screen when the code is 0, or through noNetWork, and both dismiss the HUD.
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
import com.briretro.huanyoubao.presenter.contract.MiFiSSIDContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiSSIDPresenter;

public class MiFiSSIDActivity extends BaseActivity<MiFiSSIDPresenter> implements MiFiSSIDContract.View, View.OnClickListener {
    private TextView navigationTitle;
    private Toolbar navigationToolbar;
    private TextView oldSsidText;
    private ClearEditText newSsidText;
    private Button submitBtn;
    private int reqSeq = 21222213;
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mifi_ssid;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        initNavigation(title);
        oldSsidText = findViewById(R.id.old_ssid_text);
        newSsidText = findViewById(R.id.new_ssid_text);
        submitBtn = findViewById(R.id.submit_button);
        submitBtn.setOnClickListener(this);
        // 设置旧的SSID名字
        oldSsidText.setText(getIntent().getStringExtra("wifissid"));
        newSsidText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr = s.toString();
                // Text that is empty once trimmed, such as only spaces, keeps submit disabled.
                if (!TextUtils.isEmpty(inputStr.trim())) {
                    submitBtn.setEnabled(true);
                } else {
                    submitBtn.setEnabled(false);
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

                // The trimmed name is both shown in the dialog and sent, so " Home " becomes
                // "Home".
                final String newSsid = newSsidText.getText().toString().trim();
                // The message is the resource text followed directly by the new name, with no
                // separator added.
                final CommonTipDialog tipDialog = new CommonTipDialog(this, getResources().getString(R.string.mifi_ssid_notifyTitle), getResources().getString(R.string.mifi_ssid_notifyMsg)+newSsid);
                tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                    @Override
                    public void onSubmitClick() {
                        // The HUD stays up until setDevSSIDSuccess or noNetWork calls
                        // scheduleDismiss(0).
                        HUDManager.getInstance().showIndeterminate(MiFiSSIDActivity.this);
                        mPersenter.setDevSSID(newSsid);
                    }
                });
                tipDialog.show();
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
     * 设置SSID成功，返回数据
     * @param changeDevInfoBean
     */
    @Override
    public void setDevSSIDSuccess(ChangeDevInfoBean changeDevInfoBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Only code 0 counts as success: it toasts through the application instance and finishes
        // the activity. Any other code toasts a failure and keeps the typed name on screen.
        if (changeDevInfoBean.getCode() == 0) {
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.mifi_ssid_success_tip));
            finish();
        }else {
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.mifi_ssid_failure_tip));
        }
    }

    @Override
    public void noNetWork(String result) {
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
