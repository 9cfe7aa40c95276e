/*
 * Lists the user's bound MiFi devices and lets the user bind a new one by a typed or scanned
 * number, unbind one, make one the default, or open its flux details. Every presenter request
 * carries the app oid, a fresh created value with the sign derived from it, and the app uid, all
 * from UserUtil. Most requests show the indeterminate HUD, and the matching callback dismisses it.
 * The bind, unbind and set-default callbacks store the returned default device and then reload the
 * list. getDevsSuccess rebuilds mList, the adapter and its click handlers from scratch. Scanning
 * needs the camera permission, and a settings prompt appears if it is denied.
 */
package com.briretro.huanyoubao.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UIUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.scanner.ScannerActivity;
import com.briretro.huanyoubao.model.bean.BoundDevBean;
import com.briretro.huanyoubao.model.bean.ChangeDefDevBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.model.bean.UnBoundDevBean;
import com.briretro.huanyoubao.presenter.contract.MyMiFiContract;
import com.briretro.huanyoubao.presenter.presenter.MyMiFiPresenter;
import com.briretro.huanyoubao.ui.adapter.MiFiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyMiFiActivity extends BaseActivity<MyMiFiPresenter> implements MyMiFiContract.View, View.OnClickListener {
    private Toolbar navigationToolbar;//导航
    private TextView navigationTitle;//导航标题
    private TextView mDeviceNoEt;//绑定设备 et
    private ImageView mScanImg;//二维码扫码
    private Button mBindBtn;//绑定按钮

    private RecyclerView mRecycleView;
    private MiFiListAdapter mAdapter;
    /**
     * This backing list is shared with MiFiListAdapter, and the row click handlers look up devices
     * in it by position, so it must stay in step with what the adapter shows.
     */
    private List<DevListBean.DataBean.DevlstBean> mList = new ArrayList<DevListBean.DataBean.DevlstBean>();
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_mifi;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        mDeviceNoEt = (TextView) findViewById(R.id.mymifi_no_tv);
        mScanImg = (ImageView) findViewById(R.id.mymifi_scan_img);
        mBindBtn = (Button) findViewById(R.id.mymifi_bind_btn);

        mScanImg.setOnClickListener(this);
        mBindBtn.setOnClickListener(this);

        mRecycleView = (RecyclerView) findViewById(R.id.mymifi_recycle_view);
        // The device list loads as soon as the screen opens.
        getMyDevs();
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);

        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);

        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mymifi_bind_btn://绑定按钮
                // The typed number is trimmed, and an empty value sends no request and shows no
                // message.
                String vifiid = mDeviceNoEt.getText().toString().trim();
                if (!TextUtils.isEmpty(vifiid)) {
                    HUDManager.getInstance().showIndeterminate(this);
                    // created and sign are built together right before each request, and the sign
                    // is derived from this exact created value.
                    String created = UserUtil.getCreated();
                    String sign = UserUtil.getBaseSign(created);
                    mPersenter.boundDev(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid(), vifiid);
                }
                break;
            case R.id.mymifi_scan_img://扫码
                // Without camera permission this requests it with request code 0 and lets
                // onRequestPermissionsResult open the scanner; with the permission, the scanner
                // opens directly.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    Intent intent = new Intent(this, ScannerActivity.class);
                    // Request code 1090 is passed along, but onActivityResult tests only the
                    // result code ScannerActivity.RESULT_SCAN.
                    startActivityForResult(intent, 1090);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_SCAN, or ones with no intent, are ignored.
        if (resultCode == ScannerActivity.RESULT_SCAN) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The scanner returns its text in the "qr_scan_result" extra. A non-empty value
                // fills the device field so the user can press bind; an empty value shows the
                // scan-failure toast.
                String deviceNo = bundle.getString("qr_scan_result");
                if (!TextUtils.isEmpty(deviceNo)) {
                    mDeviceNoEt.setText(deviceNo);
                } else {
                    UIUtil.showShortToast(getResources().getString(R.string.mymifi_qr_failure));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, the camera request, is handled here. The permission state is
        // checked again with checkSelfPermission rather than read from grantResults.
        if (requestCode == 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, ScannerActivity.class);
                startActivityForResult(intent, 1090);
            } else {
                // When the permission is still denied, a dialog explains this and offers the
                // system settings page.
                showMissingPermissionDialog();
            }
        }
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        // The dialog is not cancelable, so the user must pick either cancel or settings.
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page in the system settings through a "package:" URI, where
        // the camera permission can be granted.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow closes the screen, and super still runs for every item.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Shows the HUD and requests the device list; getDevsSuccess dismisses the HUD.
     */
    public void getMyDevs() {
        HUDManager.getInstance().showIndeterminate(this);
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getDevs(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
    }

    @Override
    public void getDevsSuccess(DevListBean devListBean) {
        // The HUD is dismissed for every response. A nonzero code changes nothing else, so the
        // previous list stays on screen.
        HUDManager.getInstance().scheduleDismiss(0);
        if (devListBean.getCode() == 0) {
            mList.clear();
            // The device ids are joined with a trailing comma and stored through
            // UserUtil.setMyMifiDev. For example, devices "A" and "B" give "A,B,", and an empty
            // list stores "".
            StringBuffer mydeviceStr = new StringBuffer();
            for (DevListBean.DataBean.DevlstBean devlstBean : devListBean.getData().getDevlst()) {
                mydeviceStr.append(devlstBean.getDevid());
                mydeviceStr.append(",");
                mList.add(devlstBean);
            }
            UserUtil.setMyMifiDev(mydeviceStr.toString());
            // A new adapter with new listeners is built on each successful load and replaces the
            // old one on the RecyclerView.
            mAdapter = new MiFiListAdapter(this, mList);
            mAdapter.setOnMyClickListener(new MiFiListAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int position) {
                    // The id is read at click time from the current mList.
                    final String vifiid = mList.get(position).getDevid();
                    // Confirming asks the presenter to make this device the default, and
                    // setDefaultSuccess then stores the result and reloads the list.
                    final CommonTipDialog dialog = new CommonTipDialog(MyMiFiActivity.this, getResources().getString(R.string.notifyTitle), getResources().getString(R.string.mymifi_defdevice_notifyMsg));
                    dialog.show();
                    dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                        @Override
                        public void onSubmitClick() {
                            HUDManager.getInstance().showIndeterminate(MyMiFiActivity.this);
                            String created = UserUtil.getCreated();
                            String sign = UserUtil.getBaseSign(created);
                            mPersenter.setDefault(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid(), vifiid);
                        }
                    });
                }
            });
            mAdapter.setOnUnBindClickListener(new MiFiListAdapter.OnUnBindClickListener() {
                @Override
                public void onUnBindClick(View view, int position) {
                    final String vifiid = mList.get(position).getDevid();
                    // Confirming unbinds this device, and unBoundDevSuccess then stores the new
                    // default and reloads the list.
                    final CommonTipDialog dialog = new CommonTipDialog(MyMiFiActivity.this, getResources().getString(R.string.notifyTitle), getResources().getString(R.string.mymifi_unbind_notifyMsg));
                    dialog.show();
                    dialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                        @Override
                        public void onSubmitClick() {
                            HUDManager.getInstance().showIndeterminate(MyMiFiActivity.this);
                            String created = UserUtil.getCreated();
                            String sign = UserUtil.getBaseSign(created);
                            mPersenter.unBoundDev(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid(), vifiid);
                        }
                    });
                }
            });
            mAdapter.setPkgsDetailClickListener(new MiFiListAdapter.OnPkgsDetailClickListener() {
                @Override
                public void onPkgsDetailClick(View view, int position) {
                    final String vifiid = mList.get(position).getDevid();
                    // Opens flux details for this device without a server call, passing its id as
                    // the "vifiid" extra.
                    Intent intent = new Intent(MyMiFiActivity.this, FluxDetailsActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mymifi_flux_details));
                    intent.putExtra("vifiid", vifiid);
                    startActivity(intent);
                }
            });
            // The layout manager is set again on each reload, together with the new adapter.
            mRecycleView.setLayoutManager(new LinearLayoutManager(MyMiFiActivity.this));
            mRecycleView.setAdapter(mAdapter);
        }
    }

    @Override
    public void boundDevSuccess(BoundDevBean boundDevBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (boundDevBean.getCode() == 0) {
            // On success the returned default device is stored and the list is reloaded. No HUD is
            // shown for this reload, and a failure shows only the bind-failure toast.
            String defaultDev = boundDevBean.getData().getDefaultdev();
            UserUtil.setDefaultdev(defaultDev);
            String created = UserUtil.getCreated();
            String sign = UserUtil.getBaseSign(created);
            mPersenter.getDevs(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
        } else {
            ToastUtil.showShort(MyMiFiActivity.this, getResources().getString(R.string.mymifi_bind_failure));
        }
    }

    @Override
    public void unBoundDevSuccess(UnBoundDevBean unBoundDevBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (unBoundDevBean.getCode() == 0) {
            // This follows the same steps as boundDevSuccess: store the new default device, then
            // reload without a HUD.
            String defaultDev = unBoundDevBean.getData().getDefaultdev();
            UserUtil.setDefaultdev(defaultDev);
            String created = UserUtil.getCreated();
            String sign = UserUtil.getBaseSign(created);
            mPersenter.getDevs(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
        } else {
            ToastUtil.showShort(MyMiFiActivity.this, getResources().getString(R.string.mymifi_unbind_failure));
        }
    }

    @Override
    public void setDefaultSuccess(ChangeDefDevBean changeDefDevBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (changeDefDevBean.getCode() == 0) {
            String defaultDev = changeDefDevBean.getData().getDefaultdev();
            UserUtil.setDefaultdev(defaultDev);
            // Unlike the bind and unbind callbacks, this one shows the HUD again for the reload,
            // and getDevsSuccess dismisses it.
            HUDManager.getInstance().showIndeterminate(this);
            String created = UserUtil.getCreated();
            String sign = UserUtil.getBaseSign(created);
            mPersenter.getDevs(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
        } else {
            ToastUtil.showShort(MyMiFiActivity.this, getResources().getString(R.string.mymifi_defdevice_failure));
        }
    }

    @Override
    public void noNetWork(String msg) {
        // Any HUD is hidden and the fixed no-network text is shown, so a failed request never
        // leaves the spinner up.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
