/*
 * Lets the user choose which operator a device uses: automatic (code "0") or one of three fixed
 * codes, shown as four rows, each with a toggle. initView shows a progress HUD and asks the
 * presenter for the device state. getDevStateSuccess checks the toggle matching the device's
 * current code and sets isEcquire, which lets taps through. A tap on a row or its toggle opens a
 * confirm dialog. Submitting sends the matching code through setOperatorSignal and clears every
 * toggle until setOperatorSuccess checks the one for the code sent. Both requests are signed with
 * a fresh timestamp from UserUtil.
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
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.ChangeOperatorBean;
import com.briretro.huanyoubao.model.bean.DevStateBean;
import com.briretro.huanyoubao.presenter.contract.MiFiSignalContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiSignalPresenter;

public class MiFiSignalActivity extends BaseActivity<MiFiSignalPresenter> implements MiFiSignalContract.View ,View.OnClickListener {

    private Toolbar navigationToolbar;
    private TextView navigationTitle;

    /**
     * Clickable rows; each shares its onClick branch with the toggle of the same suffix.
     */
    private LinearLayout signalDefault,signalYidong,signalLiantong,signalDianxin;
    /**
     * One toggle per choice, in the order of the types 0 to 3 used by updateSimState.
     */
    private ToggleButton signalValueDefault,signalValueYidong,signalValueLiantong,signalValueDianxin;
    /**
     * Device id from the "devid" extra, sent with both the state query and the operator change.
     */
    private String vifiid;

    /**
     * Stays false until getDevStateSuccess runs. While false, a tap only unchecks the tapped
     * toggle, undoing the flip a ToggleButton makes on its own before its click listener fires.
     */
    private boolean isEcquire = false;
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mifi_signal;
    }

    @Override
    protected void initView() {
        // The screen title comes from the "title" extra.
        initNavigation(getIntent().getStringExtra("title"));
        signalDefault = (LinearLayout)findViewById(R.id.signal_default);
        signalYidong = (LinearLayout)findViewById(R.id.signal_yidong);
        signalLiantong = (LinearLayout)findViewById(R.id.signal_liantong);
        signalDianxin = (LinearLayout)findViewById(R.id.signal_dianxin);

        signalDefault.setOnClickListener(this);
        signalYidong.setOnClickListener(this);
        signalLiantong.setOnClickListener(this);
        signalDianxin.setOnClickListener(this);

        signalValueDefault = (ToggleButton)findViewById(R.id.signal_value_default);
        signalValueYidong = (ToggleButton)findViewById(R.id.signal_value_yidong);
        signalValueLiantong = (ToggleButton)findViewById(R.id.signal_value_liantong);
        signalValueDianxin = (ToggleButton)findViewById(R.id.signal_value_dianxin);

        // Rows and toggles share this listener, so tapping either part of a choice takes the same
        // branch.
        signalValueDefault.setOnClickListener(this);
        signalValueYidong.setOnClickListener(this);
        signalValueLiantong.setOnClickListener(this);
        signalValueDianxin.setOnClickListener(this);

        vifiid = getIntent().getStringExtra("devid");
        // This HUD is dismissed by getDevStateSuccess or noNetWork, whichever the presenter calls.
        HUDManager.getInstance().showIndeterminate(this);
        // The sign is derived from this same timestamp, and both are sent together with the app
        // ids and the device id.
        String timestamp = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(timestamp);
        mPersenter.getDevState(UserUtil.getAPPOid(),timestamp,sign,
                UserUtil.getAppuid(),vifiid);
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

    /**
     * 0 - 自动
     * 1 - 移动
     * 2 - 联通
     * 3 - 电信
     */

    @Override
    public void onClick(View v) {
        // Each pair of ids (row and toggle) maps to one type: default 0, Yidong 1, Liantong 2,
        // Dianxin 3.
        switch (v.getId()){
            case R.id.signal_default:
            case R.id.signal_value_default:
                if(isEcquire){
                    updateSimState(0);
                }else {
                    signalValueDefault.setChecked(false);
                }
                break;

            case R.id.signal_yidong:
            case R.id.signal_value_yidong:
                if(isEcquire){
                    updateSimState(1);
                }else {
                    signalValueYidong.setChecked(false);
                }
                break;

            case R.id.signal_liantong:
            case R.id.signal_value_liantong:
                if(isEcquire){
                    updateSimState(2);
                }else {
                    signalValueLiantong.setChecked(false);
                }
                break;

            case R.id.signal_dianxin:
            case R.id.signal_value_dianxin:
                if(isEcquire){
                    updateSimState(3);
                }else {
                    signalValueDianxin.setChecked(false);
                }
                break;
        }
    }

    /**
     * Nothing is sent until the dialog is submitted; the choice is held in type, which both
     * listeners capture.
     */
    public void updateSimState(final int type){
        CommonTipDialog dialog = new CommonTipDialog(
                MiFiSignalActivity.this,
                getResources().getString(R.string.mifi_net_notifyTitle),
                getResources().getString(R.string.mifi_net_notifyMsg));
        dialog.show();

        dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClick() {
                // Maps type to the code sent: 0 to "0", 1 to "46000", 2 to "46001", 3 to "46003".
                // Any other type sends nothing.
                switch (type){
                    case 0:
                        setOperatorSignal("0");
                        // Clearing every toggle right after the request leaves none checked until
                        // setOperatorSuccess marks the result.
                        setAuto();
                        break;
                    case 1:
                        setOperatorSignal("46000");
                        setAuto();
                        break;
                    case 2:
                        setOperatorSignal("46001");
                        setAuto();
                        break;
                    case 3:
                        setOperatorSignal("46003");
                        setAuto();
                        break;
                }
            }
        });

        dialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                // Cancel unchecks only the toggle for the tapped type; the other three keep their
                // state.
                switch (type){
                    case 0:
                        signalValueDefault.setChecked(false);
                        break;
                    case 1:
                        signalValueYidong.setChecked(false);
                        break;
                    case 2:
                        signalValueLiantong.setChecked(false);
                        break;
                    case 3:
                        signalValueDianxin.setChecked(false);
                        break;
                }
            }
        });
    }

    /**
     * Unchecks all four toggles. Despite the name, it selects nothing.
     */
    public void setAuto(){
        signalValueDefault.setChecked(false);
        signalValueYidong.setChecked(false);
        signalValueLiantong.setChecked(false);
        signalValueDianxin.setChecked(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow set in initNavigation closes the screen.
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
     * 设置运营商
     */
    public void setOperatorSignal(String operatorSignal){
        // Dismissed by setOperatorSuccess or noNetWork.
        HUDManager.getInstance().showIndeterminate(MiFiSignalActivity.this);
        String timestamp = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(timestamp);
        mPersenter.setOperator(UserUtil.getAPPOid(), timestamp,
                sign, UserUtil.getAppuid(), vifiid, operatorSignal);
    }

    @Override
    public void getDevStateSuccess(DevStateBean devStateBean) {
        // Closes the HUD opened in initView.
        HUDManager.getInstance().scheduleDismiss(0);
        // Set before the code is checked, so taps are enabled even when the query returns a
        // non-zero code.
        isEcquire = true;
        if(devStateBean.getCode() == 0){
            // Only the exact codes below select an operator. For example "46001" checks
            // signalValueLiantong alone, while "0" or any unknown value checks the default toggle.
            String sigint = devStateBean.getData().getDevInfo().getSimshud();
            if(sigint.equals("46000")){
                signalValueDefault.setChecked(false);
                signalValueYidong.setChecked(true);
                signalValueLiantong.setChecked(false);
                signalValueDianxin.setChecked(false);
            }else if(sigint.equals("46001")){
                signalValueDefault.setChecked(false);
                signalValueYidong.setChecked(false);
                signalValueLiantong.setChecked(true);
                signalValueDianxin.setChecked(false);
            }else if(sigint.equals("46003")){
                signalValueDefault.setChecked(false);
                signalValueYidong.setChecked(false);
                signalValueLiantong.setChecked(false);
                signalValueDianxin.setChecked(true);
            }else{
                signalValueDefault.setChecked(true);
                signalValueYidong.setChecked(false);
                signalValueLiantong.setChecked(false);
                signalValueDianxin.setChecked(false);
            }
        }else {
           // A non-zero code shows the default choice.
           signalValueDefault.setChecked(true);
            signalValueYidong.setChecked(false);
            signalValueLiantong.setChecked(false);
            signalValueDianxin.setChecked(false);
        }
    }

    @Override
    public void setOperatorSuccess(ChangeOperatorBean changeOperatorBean, String operatorSignal) {
        HUDManager.getInstance().scheduleDismiss(0);
        // operatorSignal is matched the same way as the device state. For example "46003" checks
        // only signalValueDianxin, and "0" falls to the default toggle.
        if(changeOperatorBean.getCode() == 0){
            ToastUtil.showShort(MiFiSignalActivity.this,  getResources().getString(R.string.mifi_net_success_tip));
            if(operatorSignal.equals("46000")){
                signalValueDefault.setChecked(false);
                signalValueYidong.setChecked(true);
                signalValueLiantong.setChecked(false);
                signalValueDianxin.setChecked(false);
            }else if(operatorSignal.equals("46001")){
                signalValueDefault.setChecked(false);
                signalValueYidong.setChecked(false);
                signalValueLiantong.setChecked(true);
                signalValueDianxin.setChecked(false);
            }else if(operatorSignal.equals("46003")){
                signalValueDefault.setChecked(false);
                signalValueYidong.setChecked(false);
                signalValueLiantong.setChecked(false);
                signalValueDianxin.setChecked(true);
            }else{
                signalValueDefault.setChecked(true);
                signalValueYidong.setChecked(false);
                signalValueLiantong.setChecked(false);
                signalValueDianxin.setChecked(false);
            }
        }else {
            // On a non-zero code only the server message is shown, and the toggles keep the state
            // setAuto left.
            ToastUtil.showShort(MiFiSignalActivity.this, changeOperatorBean.getMsg());
        }
    }

    @Override
    public void noNetWork(String errorMsg) {
        // Neither the toggles nor isEcquire are changed. If the first state query fails, taps keep
        // being undone.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }

}
