/*
 * Lets the user switch the device's user-card mode between 0 (off) and 1 (open) using two toggle
 * buttons. Each toggle can be reached through its row or by tapping the toggle itself. initView
 * seeds customMode from the "cmode" intent extra and checks the matching toggle. Any click opens a
 * confirm dialog through updateCustomMode, and confirming calls setDevCustomMode, which shows a
 * progress HUD and asks the presenter to switch. The answer arrives in customModeSuccess or
 * noNetWork, which dismiss the HUD and redraw the toggles from customMode, the last confirmed mode
 * that every path here reads.
 */
package com.briretro.huanyoubao.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.presenter.contract.MiFiCmodeContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiCmodePresenter;

public class MiFiCmodeActivity extends BaseActivity<MiFiCmodePresenter> implements MiFiCmodeContract.View, View.OnClickListener {
    private TextView navigationTitle;
    private Toolbar navigationToolbar;
    private LinearLayout customModeOff;
    private LinearLayout customModeOpen;
    private ToggleButton customModeValueOff;
    private ToggleButton customModeValueOpen;
    /**
     * Last confirmed mode: 0 or 1, with any other value drawn as off. It is set from the intent in
     * initView and otherwise only on a successful response, so the cancel and failure paths can
     * restore the toggles from it.
     */
    private int customMode = 0;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mifi_cmode;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        initNavigation(title);
        customModeOff = findViewById(R.id.custom_mode_off);
        customModeOpen = findViewById(R.id.custom_mode_open);

        customModeOff.setOnClickListener(this);
        customModeOpen.setOnClickListener(this);

        customModeValueOff = findViewById(R.id.custom_mode_value_off);
        customModeValueOpen = findViewById(R.id.custom_mode_value_open);

        customModeValueOff.setOnClickListener(this);
        customModeValueOpen.setOnClickListener(this);

        // A missing extra falls back to 0. A value such as 2 takes the else branch and is shown as
        // off, the same as 0.
        customMode = getIntent().getIntExtra("cmode", 0);
        if (customMode == 0) {
            customModeValueOff.setChecked(true);
            customModeValueOpen.setChecked(false);
        }else if (customMode == 1) {
            customModeValueOff.setChecked(false);
            customModeValueOpen.setChecked(true);
        }else {
            customModeValueOff.setChecked(true);
            customModeValueOpen.setChecked(false);
        }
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
        // A row and its toggle share a case, so both send the same mode. Tapping a ToggleButton
        // flips its checked state before onClick runs, so the toggle can show the requested state
        // while the dialog is still open.
        switch (v.getId()) {
            case R.id.custom_mode_off:
            case R.id.custom_mode_value_off:
                updateCustomMode(0);
                break;
            case R.id.custom_mode_open:
            case R.id.custom_mode_value_open:
                updateCustomMode(1);
                break;
            default:
                break;
        }
    }


    /**
     * No request is sent until the dialog is confirmed. Cancel redraws the toggles from
     * customMode, which undoes the flip caused by tapping a toggle.
     */
    public void updateCustomMode(final int type) {
        final CommonTipDialog dialog = new CommonTipDialog(this, "温馨提示", "确认切换用户卡模式吗");
        dialog.show();
        dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClick() {
                // Both cases send the type and then clear both toggles, so neither is checked
                // while the request is pending; customModeSuccess or noNetWork checks one again.
                // onClick only ever passes 0 or 1.
                switch (type) {
                    case 0:
                        setDevCustomMode(0);
                        setAuto();
                        break;
                    case 1:
                        setDevCustomMode(1);
                        setAuto();
                        break;
                }

            }
        });

        dialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                if(customMode == 0) {
                    customModeValueOff.setChecked(true);
                    customModeValueOpen.setChecked(false);
                }else if (customMode == 1) {
                    customModeValueOff.setChecked(false);
                    customModeValueOpen.setChecked(true);
                }else {
                    customModeValueOff.setChecked(true);
                    customModeValueOpen.setChecked(false);
                }
            }
        });
    }

    /**
     * Unchecks both toggles. This blank state marks a mode request that has been sent and is
     * waiting for its answer.
     */
    public void setAuto() {
        customModeValueOff.setChecked(false);
        customModeValueOpen.setChecked(false);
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

    public void setDevCustomMode(int type) {
        // The HUD stays up until customModeSuccess or noNetWork calls scheduleDismiss(0).
        HUDManager.getInstance().showIndeterminate(this);
        mPersenter.customMode(type);
    }
    /**
     * 切换用户卡模式返回数据
     * @param changeDevInfoBean
     */
    @Override
    public void customModeSuccess(ChangeDevInfoBean changeDevInfoBean,int type) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Only code 0 counts as success. customMode is assigned only here, so a failed switch
        // keeps the last confirmed mode, and the toggles show it again.
        if (changeDevInfoBean.getCode() == 0) {
            ToastUtil.showShort(this, getResources().getString(R.string.mifi_sim_success_hint));
            customMode = type;
            if (type == 0) {
                customModeValueOff.setChecked(true);
                customModeValueOpen.setChecked(false);
            }else if (type == 1) {
                customModeValueOff.setChecked(false);
                customModeValueOpen.setChecked(true);
            }else {
                customModeValueOff.setChecked(true);
                customModeValueOpen.setChecked(false);
            }
        }else {
            ToastUtil.showShort(this, getResources().getString(R.string.mifi_sim_failure_hint));
            // With customMode 1, only the open toggle is checked. With 0 or any other value, only
            // the off toggle is checked.
            customModeValueOff.setChecked(customMode != 1);
            customModeValueOpen.setChecked(customMode == 1);
        }
    }

    @Override
    public void noNetWork(String result) {
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
        // A network failure leaves customMode unchanged and redraws the toggles from it, using the
        // same rule as the failure branch of customModeSuccess.
        customModeValueOff.setChecked(customMode != 1);
        customModeValueOpen.setChecked(customMode == 1);
    }
}
