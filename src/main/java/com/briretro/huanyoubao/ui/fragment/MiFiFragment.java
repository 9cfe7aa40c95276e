/*
 * Shows the status of a portable Wi-Fi device and sends control requests to it through the
 * injected presenter. initView, onResume and pull-to-refresh each show the phone's current Wi-Fi
 * name. When a user is logged in, they also request the device list at once and the device info
 * one second later. The presenter answers through the MiFiContract.View callbacks in this class.
 * getDevsSuccess saves the default device id and the list of owned ids in UserUtil, and
 * getDevInfoSuccess keeps the parsed info in mDataEntity. Click handlers read those values before
 * opening a settings screen or sending a hide, restart or shutdown command.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseFragment;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.utils.WifiUtil;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.DevInfoBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.presenter.contract.MiFiContract;
import com.briretro.huanyoubao.presenter.presenter.MiFiPresenter;
import com.briretro.huanyoubao.ui.activity.FluxDetailsActivity;
import com.briretro.huanyoubao.ui.activity.MiFiCmodeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiPwdActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSSIDActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSignalActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSimModeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiUpgradeActivity;
import com.briretro.huanyoubao.ui.activity.MyMiFiActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class MiFiFragment extends BaseFragment<MiFiPresenter> implements MiFiContract.View,View.OnClickListener {

    //导航条
    private Toolbar navigationToolbar;//标题
    private TextView navigationTitle;

    //控件
    private TextView mifiSigintText;
    private TextView mifiBatteryText;
    private TextView mifiWificountText;
    private LinearLayout mifiWlanView;
    private LinearLayout mifiPdtsView;
    private LinearLayout mifiPkgsView;
    private LinearLayout mifiNetView;
    private LinearLayout mifiPdtidView;
    private LinearLayout mifiSsidView;
    private LinearLayout mifiWifipwdView;
    private LinearLayout mifiHidessidView;
    private LinearLayout mifiSimmodeView;
    private LinearLayout mifiCmodeView;
    private LinearLayout mifiUpgradeView;
    private LinearLayout mifiRestartView;
    private LinearLayout mifiShutdownView;
    private TextView mifiWlanText;
    private TextView mifiPdtsText;
    private TextView mifiPkgsText;
    private TextView mifiPdtidText;
    private TextView mifiSsidText;
    private TextView mifiWifistateText;
    private TextView mifiSimmodeText;
    private TextView mifiCmodeText;
    private TextView mifiUpgradeText;

    //刷新
    private RefreshLayout refreshLayout;

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mifi;
    }
    /**
     * Comma-separated field names sent with each device-info request; getDevInfoSuccess reads back
     * the fields with these same names.
     */
    private String key="battery,wificount,dbm2,device,version,hidessid,wifissid,sim,cmode";
    /**
     * Null until the first device-info response with code 0. A later response with a nonzero code
     * leaves the last parsed value in place, so the click handlers keep using it.
     */
    private DevInfoBean.DataEntity mDataEntity;
    @Override
    protected void initView() {
        // getView() must already be non-null, so this runs only once the fragment's layout has
        // been inflated.
        initNavigation("我的");
        // Lookups go through the fragment's own view: the tabs share ids.
        mifiSigintText=getView().findViewById(R.id.mifi_sigint_text);
        mifiBatteryText=getView().findViewById(R.id.mifi_battery_text);
        mifiWificountText=getView().findViewById(R.id.mifi_wificount_text);
        mifiWlanView=getView().findViewById(R.id.mifi_wlan_view);
        mifiPdtsView=getView().findViewById(R.id.mifi_pdts_view);
        mifiPkgsView=getView().findViewById(R.id.mifi_pkgs_view);
        mifiNetView=getView().findViewById(R.id.mifi_net_view);
        mifiPdtidView=getView().findViewById(R.id.mifi_pdtid_view);
        mifiSsidView=getView().findViewById(R.id.mifi_ssid_view);
        mifiWifipwdView=getView().findViewById(R.id.mifi_wifipwd_view);
        mifiHidessidView=getView().findViewById(R.id.mifi_hidessid_view);
        mifiSimmodeView=getView().findViewById(R.id.mifi_simmode_view);
        mifiCmodeView=getView().findViewById(R.id.mifi_cmode_view);
        mifiUpgradeView=getView().findViewById(R.id.mifi_upgrade_view);
        mifiRestartView=getView().findViewById(R.id.mifi_restart_view);
        mifiShutdownView=getView().findViewById(R.id.mifi_shutdown_view);
        mifiWlanText=getView().findViewById(R.id.mifi_wlan_text);
        mifiPdtsText=getView().findViewById(R.id.mifi_pdts_text);
        mifiPkgsText=getView().findViewById(R.id.mifi_pkgs_text);
        mifiPdtidText=getView().findViewById(R.id.mifi_pdtid_text);
        mifiSsidText=getView().findViewById(R.id.mifi_ssid_text);
        mifiWifistateText=getView().findViewById(R.id.mifi_hidessid_text);
        mifiSimmodeText=getView().findViewById(R.id.mifi_simmode_text);
        mifiCmodeText=getView().findViewById(R.id.mifi_cmode_text);
        mifiUpgradeText=getView().findViewById(R.id.mifi_upgrade_text);

        // Only these five rows are routed to onClick; the other rows get their click handling from
        // the @OnClick annotations.
        mifiSsidView.setOnClickListener(this);
        mifiWifipwdView.setOnClickListener(this);
        mifiHidessidView.setOnClickListener(this);
        mifiRestartView.setOnClickListener(this);
        mifiShutdownView.setOnClickListener(this);

        // Shows the name of the Wi-Fi network the phone is connected to, which needs no login.
        mifiWlanText.setText(WifiUtil.getConnectWifiSsid(getActivity()));
        // Device data needs a logged-in user; the info request waits one second inside
        // updateDevInfo.
        if (UserUtil.isLogin()){
            getMyDevs();
            updateDevInfo();
        }
        //刷新
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // There is nothing to page in, so load-more is closed at once.
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>", "成功");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>", "成功");
                mifiWlanText.setText(WifiUtil.getConnectWifiSsid(getActivity()));
                // When logged in, the spinner is closed later by getDevInfoSuccess, showError or
                // noNetWork; getDevsSuccess does not close it. With no request sent, it must be
                // closed here or it would keep spinning.
                if (UserUtil.isLogin()){
                    getMyDevs();
                    updateDevInfo();
                }else {
                    refreshLayout.finishRefresh();
                }
             }
        });
    }

    private void initNavigation(String title) {
        // The toolbar is only looked up and stored; only the title text is set.
        navigationToolbar = (Toolbar) getView().findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) getView().findViewById(R.id.navigation_title);
        navigationTitle.setText(title);
    }

    @OnClick(R.id.mifi_wlan_view)
    public void setMifiWlanView() {
        // Opens the system Wi-Fi settings and works without login or device data.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @OnClick(R.id.mifi_pdts_view)
    public void setMifiPdtsView() {
        // Needs only a login, not a default device, because the list screen shows every bound
        // device.
        if (UserUtil.isLogin()){
            Intent intent =  new Intent  (getActivity(), MyMiFiActivity.class);
            intent.putExtra("title",getResources().getString(R.string.mifi_pdts));
        startActivity (intent);
        }else {
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_bind));
        }
    }

    @OnClick(R.id.mifi_pkgs_view)
    public void setMifiPkgsView() {
        // The default device id is saved by getDevsSuccess, so this stays unavailable until a
        // device list with a default entry has arrived.
        if (UserUtil.isLogin()&&!TravelApplication.isEmpty(UserUtil.getDefaultdev())) {
            String vifiid=UserUtil.getDefaultdev();
            Intent intent =  new Intent  (getActivity(), FluxDetailsActivity.class);
            intent.putExtra("title",getResources().getString(R.string.mymifi_flux_details));
            intent.putExtra("vifiid",vifiid);
            startActivity (intent);
        }else {
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_bind));
        }
    }

    @OnClick(R.id.mifi_net_view)
    public void setMifiNetView() {
        if (UserUtil.isLogin()&&!TravelApplication.isEmpty(UserUtil.getDefaultdev())) {
            Intent intent =  new Intent  (getActivity(), MiFiSignalActivity.class);
            intent.putExtra("title",getResources().getString(R.string.mifi_net));
            // The same default device id is passed, here under the key "devid".
            intent.putExtra("devid",UserUtil.getDefaultdev());
            startActivity (intent);
        }else {
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_bind));
        }
    }

    @OnClick(R.id.mifi_pdtid_view)
    public void setMifiPdtidView() {

    }

    @OnClick(R.id.mifi_simmode_view)
    public void setMifiSimmodeView() {
        // A null value means no device info has loaded yet, so a toast is shown instead of opening
        // a screen with nothing to show.
        if (mDataEntity==null){
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_connect));
        }else {
            // This is the same value that getDevInfoSuccess shows as inside (0) or outside (1).
            int simMode= mDataEntity.getSim();
            Intent intent =  new Intent  (getActivity(), MiFiSimModeActivity.class);
            intent.putExtra("title",getResources().getString(R.string.mifi_simmode));
            intent.putExtra("simMode",simMode);
            startActivity  (intent);
        }
    }

    @OnClick(R.id.mifi_cmode_view)
    public void setMifiCmodeView() {
        if (mDataEntity==null){
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_connect));
        }else {
            // Passes the current mode so the next screen can start from it: 0 is shown as off and
            // 1 as on.
            int cmode= mDataEntity.getCmode();
            Intent intent =  new Intent  (getActivity(), MiFiCmodeActivity.class);
            intent.putExtra("title",getResources().getString(R.string.mifi_cmode));
            intent.putExtra("cmode",cmode);
            startActivity (intent);
        }
    }

    @OnClick(R.id.mifi_upgrade_view)
    public void setMifiUpgradeView() {
        if (mDataEntity==null){
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_connect));
        }else {
            // Uses the id reported in the device info, not the default device from the list, and
            // passes battery and version along with it.
            String vifiid=mDataEntity.getDevice();
            Intent intent =  new Intent  (getActivity(), MiFiUpgradeActivity.class);
            intent.putExtra("title",getResources().getString(R.string.mifi_upgrade));
            intent.putExtra("devid",vifiid);
            intent.putExtra("battery",mDataEntity.getBattery());
            intent.putExtra("version", mDataEntity.getVersion());
            startActivity(intent);
        }
    }

    /**
     * Checks run in order. Device info must have loaded, then the reported device id must appear
     * as a whole entry in the comma-terminated list saved by getDevsSuccess. Before the first
     * device list arrives, the saved list may still be empty.
     */
    @Override
    public void onClick(View v) {
        if (mDataEntity==null){
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_no_connect));
        }else {
            String vifiid = mDataEntity.getDevice();
            // Example: a saved list "A1,B2," becomes ",A1,B2,". The id "B2" matches ",B2,", while
            // "B" does not, because a match needs a comma on both sides.
            if (!("," + UserUtil.getMyMifiDev()).contains("," + vifiid + ",")) {
                ToastUtil.showShort(getActivity(), getResources().getString(R.string.mifi_bind_mymifi));
            } else {
                switch (v.getId()) {
                    case R.id.mifi_ssid_view:
                        String wifissid = mDataEntity.getWifissid();
                        // This intent variable is in scope for the whole switch block, so the
                        // later cases assign it without declaring it again.
                        Intent intent = new Intent(getActivity(), MiFiSSIDActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.mifi_ssid));
                        intent.putExtra("wifissid", wifissid);
                        startActivity(intent);
                        break;
                    case R.id.mifi_wifipwd_view:
                        intent = new Intent(getActivity(), MiFiPwdActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.mifi_password));
                        startActivity(intent);
                        break;
                    case R.id.mifi_hidessid_view:
                        // The submit button, labelled hide, sends 0 and the cancel button,
                        // labelled show, sends 1. This matches getDevInfoSuccess, which shows
                        // hidessid "0" as hidden.
                        final CommonTipDialog startdialog = new CommonTipDialog(getActivity(),
                                getResources().getString(R.string.mifi_hidessid_notifyTitle),
                                getResources().getString(R.string.mifi_hidessid_notifyMsg));
                        // The dialog is shown first, and its button texts and listeners are set
                        // after that.
                        startdialog.show();
                        startdialog.setSubmitText(getResources().getString(R.string.mifi_hidessid_notifyHide));
                        startdialog.setCancelText(getResources().getString(R.string.mifi_hidessid_notifyShow));
                        startdialog.setCloseImg(true);
                        startdialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                // The progress HUD is dismissed in setDevHideSuccess or noNetWork.
                                HUDManager.getInstance().showIndeterminate(getActivity());
                                mPersenter.setDevHide(0);
                             }
                        });
                        startdialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                HUDManager.getInstance().showIndeterminate(getActivity());
                                // 1 makes the network name visible again; the outcome arrives in
                                // setDevHideSuccess.
                                mPersenter.setDevHide(1);
                            }
                        });
                        break;
                    case R.id.mifi_restart_view:
                        // Restart and shutdown use the same title and message and differ only in
                        // the submit label and the code sent to setDevInitDev.
                        final CommonTipDialog dialog = new CommonTipDialog(getActivity(),
                                getResources().getString(R.string.notifyTitle),
                                getResources().getString(R.string.control_notifyMsg_initdev)
                        );
                        dialog.show();
                        dialog.setSubmitText(getResources().getString(R.string.control_notify_reset));
                        dialog.setCloseImg(true);
                        dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                HUDManager.getInstance().showIndeterminate(getActivity());
                                // Code 1 is sent from the restart row; the outcome is reported in
                                // setDevInitDevSuccess.
                                mPersenter.setDevInitDev(1);
                            }
                        });
                        dialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                            }
                        });
                        break;
                    case R.id.mifi_shutdown_view:
                        final CommonTipDialog shutdialog = new CommonTipDialog(getActivity(),
                                getResources().getString(R.string.notifyTitle),
                                getResources().getString(R.string.control_notifyMsg_initdev)
                        );
                        shutdialog.show();
                        shutdialog.setSubmitText(getResources().getString(R.string.control_notify_close));
                        shutdialog.setCloseImg(true);
                        shutdialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                HUDManager.getInstance().showIndeterminate(getActivity());
                                // Code 2 is sent from the shutdown row. It uses the same request
                                // and result callback as restart.
                                mPersenter.setDevInitDev(2);
                            }
                        });
                        shutdialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                            }
                        });
                        break;
                    default:
                        break;

                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Only the refresh spinner is closed here. Unlike noNetWork, this does not dismiss the
        // progress HUD or show a toast.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the initView loading each time the fragment resumes, for example after a
        // settings screen closes, so changed values show up.
        mifiWlanText.setText(WifiUtil.getConnectWifiSsid(getActivity()));
        if (UserUtil.isLogin()) {
            getMyDevs();
            updateDevInfo();
        }
    }

    public void updateDevInfo() {
        // A Handler built without a Looper posts to the calling thread's looper. Each call posts
        // its own delayed request, so three quick calls send three requests.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable calls the presenter after a 1000 ms delay and sends the field list
                // in key.
                mPersenter.getDevInfo(key);
                //需要延时执行的代码
            }
        }, 1000); //延时时间
    }

    public void getMyDevs() {
        // The signature is computed from this exact created value, so both must be sent together
        // with the app and user ids.
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getDevs(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
    }

    @Override
    public void getDevsSuccess(DevListBean devListBean) {
        // Only code 0 updates anything; on any other code, the previously saved list and default
        // device stay as they were.
        if (devListBean.getCode() == 0) {
            StringBuffer mydeviceStr=new StringBuffer();
            // Each id is followed by a comma. For example, ids A1 and B2 give "A1,B2,", the
            // comma-terminated form that onClick searches. An empty list gives "".
            for (DevListBean.DataBean.DevlstBean devlstBean:devListBean.getData().getDevlst()){
                mydeviceStr.append(devlstBean.getDevid());
                mydeviceStr.append(",");
                // An isdefault value of 0 marks the default device here. If several entries have
                // 0, the last one wins; if none has it, the earlier default and labels are kept.
                if (devlstBean.getIsdefault()==0){
                    UserUtil.setDefaultdev(devlstBean.getDevid());
                    mifiPdtsText.setText("(默认)"+devlstBean.getDevid());
                    String remain = devlstBean.getTotalrem();
                    mifiPkgsText.setText(remain);
                }
            }
            UserUtil.setMyMifiDev(mydeviceStr.toString());
        }
    }

    @Override
    public void getDevInfoSuccess(DevInfoBean devInfoBean) {
        // The spinner is closed before the code is checked, so it stops whether or not the
        // response succeeded.
        refreshLayout.finishRefresh();
        Gson gson=new Gson();
        if (devInfoBean.getCode()==0){
            // Gson parses the data field into DataEntity, and the result is kept for the click
            // handlers.
            DevInfoBean.DataEntity  dataEntity=gson.fromJson(devInfoBean.getData(),DevInfoBean.DataEntity.class);
            mDataEntity=dataEntity;
        int sigint= dataEntity.getDbm2();
            // Maps dBm to a percentage in 10 dB bands. For example, -90 falls in [-95, -85) and
            // shows 75%, -110 shows 25%, and anything below -115 shows 10%.
            if (sigint>=-85){
                mifiSigintText.setText("100%");
            }else if (sigint < -85 && sigint >= -95){
                mifiSigintText.setText("75%");
            }else if (sigint < -95 && sigint >= -105){
                mifiSigintText.setText("50%");
            }else if (sigint < -105 && sigint >= -115){
                mifiSigintText.setText("25%");
            }else if (sigint < -115){
                mifiSigintText.setText("10%");
            }else {
                mifiSigintText.setText("0%");
            }

        String battery= dataEntity.getBattery();
        // The raw battery value gets a percent sign, so "80" is shown as "80%".
        mifiBatteryText.setText(battery+"%");
        String wificount=dataEntity.getWificount();
        mifiWificountText.setText(wificount);
        mifiPdtidText.setText(dataEntity.getDevice());
        mifiSsidText.setText(dataEntity.getWifissid());

        // hidessid is compared as the string "0", which means hidden; any other value is shown as
        // visible.
        if (dataEntity.getHidessid().equals("0")){
            mifiWifistateText.setText(getResources().getString(R.string.control_wifistate_hide));
        }else {
            mifiWifistateText.setText(getResources().getString(R.string.control_wifistate_show));
        }
        mifiUpgradeText.setText(dataEntity.getVersion());
        // SIM values other than 0 or 1 leave the previous label text in place; cmode below is
        // handled the same way.
        if (dataEntity.getSim()==0){
            mifiSimmodeText.setText(getResources().getString(R.string.mifi_sim_inside));
        }else  if (dataEntity.getSim()==1){
            mifiSimmodeText.setText(getResources().getString(R.string.mifi_sim_outside));
        }
        if (dataEntity.getCmode()==0){
            mifiCmodeText.setText(getResources().getString(R.string.mifi_cmode_off));
        }else  if (dataEntity.getCmode()==1){
            mifiCmodeText.setText(getResources().getString(R.string.mifi_cmode_open));
        }
        }else {
            // Failure shows placeholders, but the device id label is not cleared and mDataEntity
            // keeps its earlier value.
            mifiSigintText.setText("--");
            mifiBatteryText.setText("--");
            mifiWificountText.setText("--");
            mifiSsidText.setText("");
            mifiWifistateText.setText("");
            mifiUpgradeText.setText("");
            mifiSimmodeText.setText("");
            mifiCmodeText.setText("");
        }
    }

    @Override
    public void setDevInitDevSuccess(ChangeDevInfoBean changeDevInfoBean) {
        // Dismisses the HUD shown before setDevInitDev, then reports success for code 0 and
        // failure for any other code.
        HUDManager.getInstance().scheduleDismiss(0);
        if (changeDevInfoBean.getCode()==0){
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.control_initsuccess_hint));
        }else {
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.control_initfailure_hint));
        }
    }

    @Override
    public void setDevHideSuccess(ChangeDevInfoBean changeDevInfoBean) {
        // Dismisses the HUD shown before setDevHide, then reports success only for code 0.
        HUDManager.getInstance().scheduleDismiss(0);
        if (changeDevInfoBean.getCode()==0){
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_hidessid_success_hint));
        }else {
            ToastUtil.showShort(getActivity(),getResources().getString(R.string.mifi_hidessid_failure_hint));
        }
    }
    @Override
    public void noNetWork(String msg) {
        // Any request can end here, so both the refresh spinner and the progress HUD are closed.
        refreshLayout.finishRefresh();
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(getActivity(),getResources().getString(R.string.noNetWork));
    }
}
