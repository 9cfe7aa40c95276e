/*
 * Lets the user choose the device's startup SIM card mode: inside (0) or outside (1). The starting
 * mode comes from the "simMode" intent extra rather than from a request, and is kept in simMode as
 * the last confirmed value. A tap on a row or its toggle opens a confirm dialog. Submitting calls
 * the presenter and clears both toggles, and setDevSimModeSuccess or noNetWork redraws them.
 * Cancel and any failure redraw the toggles from simMode, which changes only when a reply has code
 * 0.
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
import com.briretro.huanyoubao.presenter.contract.MiFiSimModeContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiSimModePresenter;

public class MiFiSimModeActivity extends BaseActivity<MiFiSimModePresenter> implements MiFiSimModeContract.View ,View.OnClickListener{

    private Toolbar navigationToolbar;
    private TextView navigationTitle;

    private LinearLayout simModeInside,simModeOutside;
    private ToggleButton simModeValueInside,simModeValueOutside;
    /**
     * Last confirmed mode. Any value other than 0 or 1 is drawn the same as 0.
     */
    private int simMode = 0;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mifi_sim_mode;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));

        simModeInside = (LinearLayout)findViewById(R.id.sim_mode_inside);
        simModeOutside = (LinearLayout)findViewById(R.id.sim_mode_outside);

        simModeInside.setOnClickListener(this);
        simModeOutside.setOnClickListener(this);

        simModeValueInside = (ToggleButton)findViewById(R.id.sim_mode_value_inside);
        simModeValueOutside = (ToggleButton)findViewById(R.id.sim_mode_value_outside);

        simModeValueInside.setOnClickListener(this);
        simModeValueOutside.setOnClickListener(this);

        // Defaults to 0 when the extra is absent. For example, a value of 5 checks the inside
        // toggle.
        simMode = getIntent().getIntExtra("simMode",0);
        if(simMode == 0){
            simModeValueInside.setChecked(true);
            simModeValueOutside.setChecked(false);
        }else if(simMode == 1){
            simModeValueInside.setChecked(false);
            simModeValueOutside.setChecked(true);
        }else{
            simModeValueInside.setChecked(true);
            simModeValueOutside.setChecked(false);
        }
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView)findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    /*
     *@SIM卡类型：0-内部，1-外部，默认0
     */
    @Override
    public void onClick(View v) {
        // Row and toggle ids share a case, so both parts of a choice behave alike.
        switch (v.getId()){
            case R.id.sim_mode_inside:
            case R.id.sim_mode_value_inside:
                updateSimMode(0);
                break;
            case R.id.sim_mode_outside:
            case R.id.sim_mode_value_outside:
                updateSimMode(1);
                break;
        }
    }

    /**
     * No request is made until the dialog is submitted; type is captured by the submit listener.
     */
    public void updateSimMode(final int type){
        //告示
        CommonTipDialog dialog = new CommonTipDialog(
                MiFiSimModeActivity.this,
                "温馨提示",
                "确认切换启动卡模式吗");
        dialog.show();

        dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClick() {
                switch (type){
                    case 0:
                        // The request is started first, then both toggles are cleared until the
                        // reply redraws them.
                        setDevSimMode(0);
                        setAuto();
                        break;
                    case 1:
                        setDevSimMode(1);
                        setAuto();
                        break;
                }
            }
        });

        dialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel redraws from simMode, which undoes the flip a ToggleButton makes on
                // itself when tapped.
                if(simMode == 0){
                    simModeValueInside.setChecked(true);
                    simModeValueOutside.setChecked(false);
                }else if(simMode == 1){
                    simModeValueInside.setChecked(false);
                    simModeValueOutside.setChecked(true);
                }else{
                    simModeValueInside.setChecked(true);
                    simModeValueOutside.setChecked(false);
                }
            }
        });
    }

    /**
     * Unchecks both toggles; it selects no mode.
     */
    public void setAuto(){
        simModeValueInside.setChecked(false);
        simModeValueOutside.setChecked(false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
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
     * 设置 sim卡模式
     */
    public void setDevSimMode(int mode){
        // Dismissed by setDevSimModeSuccess or noNetWork.
        HUDManager.getInstance().showIndeterminate(MiFiSimModeActivity.this);
        mPersenter.setDevSimMode(mode);
    }

    @Override
    public void setDevSimModeSuccess(ChangeDevInfoBean changeDevInfoBean,int mode) {
        HUDManager.getInstance().scheduleDismiss(0);
        // On a non-zero code simMode is kept and the toggles show it again.
        if(changeDevInfoBean.getCode() == 0){
            // Updated only on success, so later cancels and failures redraw the new mode.
            simMode = mode;
            ToastUtil.showShort(MiFiSimModeActivity.this,getResources().getString(R.string.mifi_sim_success_hint));
            // Uses the mode passed back with the reply. Any value other than 1 checks the inside
            // toggle.
            if(mode == 0){
                simModeValueInside.setChecked(true);
                simModeValueOutside.setChecked(false);
            }else if(mode == 1){
                simModeValueInside.setChecked(false);
                simModeValueOutside.setChecked(true);
            }else{
                simModeValueInside.setChecked(true);
                simModeValueOutside.setChecked(false);
            }
        }else {
            ToastUtil.showShort(MiFiSimModeActivity.this,getResources().getString(R.string.mifi_sim_failure_hint));
            simModeValueInside.setChecked(simMode != 1);
            simModeValueOutside.setChecked(simMode == 1);
        }
    }

    @Override
    public void noNetWork(String errorMsg) {
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
        // simMode is unchanged here, so the toggles return to the last confirmed mode. For
        // example, after a failed switch to 1 from 0, inside is checked again.
        simModeValueInside.setChecked(simMode != 1);
        simModeValueOutside.setChecked(simMode == 1);
    }
}
