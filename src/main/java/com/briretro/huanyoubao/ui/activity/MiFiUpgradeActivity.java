/*
 * Shows one MiFi device's ID and firmware version, asks the presenter for an update check when the
 * screen opens and whenever the check text is tapped, and offers to start the update. The device
 * ID, battery and version arrive as intent extras read in initView. The presenter answers through
 * checkUpdateSuccess, which decodes a JSON data string and opens a confirmation dialog when its
 * type is 1. Confirming calls update(1) only when the battery extra parses above 10, and
 * updateSuccess then reports the result with a toast and the HUD progress display.
 */
package com.briretro.huanyoubao.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.model.bean.CheckUpdateBean;
import com.briretro.huanyoubao.model.bean.DevUpdateBean;
import com.briretro.huanyoubao.presenter.contract.MiFiUpgradeContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiUpgradePresenter;

public class MiFiUpgradeActivity extends BaseActivity<MiFiUpgradePresenter> implements MiFiUpgradeContract.View, View.OnClickListener {
    private Toolbar navigationToolbar;//导航
    private TextView navigationTitle;//导航标题
    private TextView mifiDevidText;//设备ID
    private TextView mifiVersionText;//版本号
    private TextView mifiCheckText;//检查更新
    /**
     * These intent extras are kept for later callbacks: battery is parsed as an integer when the
     * update is confirmed, and version goes into the version label after each check.
     */
    private String vifiid;
    private String battery;
    private String version;

    @Override
    protected void initInjector() {
        // Has the activity component fill mPersenter; initView calls mPersenter, so the presenter
        // must be injected before then.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mifi_upgrade;
    }

    @Override
    protected void initView() {
        // The screen title comes from the "title" extra, not from a resource.
        initNavigation(getIntent().getStringExtra("title"));
        mifiDevidText = (TextView) findViewById(R.id.mifi_devid_text);
        mifiVersionText = (TextView) findViewById(R.id.mifi_version_text);
        mifiCheckText = (TextView) findViewById(R.id.mifi_check_text);
        mifiCheckText.setOnClickListener(this);

        // The extras are read before checkUpdate is sent, so battery and version are already set
        // when the presenter's callback or the update dialog reads them.
        vifiid = getIntent().getStringExtra("devid");
        battery = getIntent().getStringExtra("battery");
        version = getIntent().getStringExtra("version");
        mifiDevidText.setText(vifiid);
        // Checks for an update as soon as the screen opens; tapping the check text repeats this
        // same call.
        mPersenter.checkUpdate();
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);

        // The toolbar becomes the action bar with a back arrow and no built-in title, because the
        // title is shown in the separate navigation_title TextView.
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);

        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mifi_check_text:
                // A tap repeats the check; the answer comes back through checkUpdateSuccess just
                // as it does for the first check.
                mPersenter.checkUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
    }

    private void showNewDeviceUpdateDialog() {
        // Builds the update prompt; the button texts and the close icon are set after show(), on a
        // dialog that is already visible.
        final CommonTipDialog dialog = new CommonTipDialog(this, getResources().getString(R.string.mifi_upgrade_notifyTitle), getResources().getString(R.string.mifi_upgrade_notifyMsg));
        dialog.show();
        dialog.setSubmitText(getResources().getString(R.string.mifi_upgrade_notifyOk));
        dialog.setCancelText(getResources().getString(R.string.mifi_upgrade_notifyCancel));
        dialog.setCloseImg(true);
        dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClick() {
                // Battery arrives as a string extra, and the update starts only above 10: "25"
                // sends update(1), while "10" or "8" shows the low-battery toast instead.
                if (Integer.parseInt(battery) > 10) {
                    mPersenter.update(1);
                } else {
                    ToastUtil.showShort(MiFiUpgradeActivity.this, getResources().getString(R.string.mifi_upgrade_lowbattery_hint));
                }
            }
        });
        dialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel only closes the prompt and sends no request.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateBean checkUpdateBean) {
        // Code 0 means the check request itself succeeded; the update information is a JSON string
        // in data, which Gson decodes into DataEntity.
        if (checkUpdateBean.getCode() == 0) {
            if (!TravelApplication.isEmpty(checkUpdateBean.getData())) {
                Gson gson = new Gson();
                CheckUpdateBean.DataEntity dataEntity = gson.fromJson(checkUpdateBean.getData(), CheckUpdateBean.DataEntity.class);
                // Type 1 means a newer version exists and opens the prompt; any other type, like
                // an empty data string, gives the no-new-version label and toast.
                if (Integer.parseInt(dataEntity.getType()) == 1) {
                    // The label is built as prefix + version + "(" + status + ")". For example,
                    // version "2.1" gives the version text, then 2.1, then the new-version text in
                    // parentheses.
                    mifiVersionText.setText(getResources().getString(R.string.mifi_upgrade_version) + version + "(" + getResources().getString(R.string.mifi_upgrade_newversion) + ")");
                    showNewDeviceUpdateDialog();
                } else {
                    mifiVersionText.setText(getResources().getString(R.string.mifi_upgrade_version) + version + "(" + getResources().getString(R.string.mifi_upgrade_noversion) + ")");
                    ToastUtil.showShort(MiFiUpgradeActivity.this, getResources().getString(R.string.mifi_upgrade_noversion));
                }
            } else {
                mifiVersionText.setText(getResources().getString(R.string.mifi_upgrade_version) + version + "(" + getResources().getString(R.string.mifi_upgrade_noversion) + ")");
                ToastUtil.showShort(MiFiUpgradeActivity.this, getResources().getString(R.string.mifi_upgrade_noversion));
            }

        } else {
            // A nonzero code leaves the version label as it was and only shows the failure toast.
            ToastUtil.showShort(MiFiUpgradeActivity.this, getResources().getString(R.string.mifi_upgrade_failure_hint));
        }
    }

    @Override
    public void updateSuccess(DevUpdateBean devUpdateBean) {
        // On code 0 the success toast is shown and the HUD upgrade progress display is opened with
        // the state tip and the value 100; any other code shows only the failure toast.
        if (devUpdateBean.getCode() == 0) {
            ToastUtil.showShort(this, getResources().getString(R.string.mifi_upgrade_success_hint));
            HUDManager.getInstance().upgradeProgress(this, getResources().getString(R.string.mifi_upgrade_state_tip), 100);
        } else {
            ToastUtil.showShort(MiFiUpgradeActivity.this, getResources().getString(R.string.mifi_upgrade_failure_hint));
        }
    }

    @Override
    public void noNetWork(String msg) {
        // Hides any HUD at once, then shows the fixed no-network text; the msg argument is not
        // displayed.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
