/*
 * Shows the current user's devices in a list and returns the tapped device's id to the caller as
 * an activity result. On start and on every resume, getMyMiFi shows a spinner and asks the
 * presenter for the device list with a signed request. The presenter answers through
 * getDevsSuccess or noNetWork, and both dismiss the spinner. A successful answer stores all device
 * ids as one comma-joined string through UserUtil and builds a new adapter. The bind button and
 * the adapter's empty-item click both open MyMiFiActivity.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.presenter.contract.DevListContract;
import com.briretro.huanyoubao.presenter.presenter.DevListPresenter;
import com.briretro.huanyoubao.ui.adapter.DevListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DevListActivity extends BaseActivity<DevListPresenter> implements DevListContract.View, View.OnClickListener {

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    /**
     * Replaced by a new instance on every successful load, so click handlers always read the list
     * that adapter was built with.
     */
    private DevListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Button bindButton;//绑定设备

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev_list;
    }

    @Override
    protected void initView() {

        // The screen title comes from the "title" extra of the starting intent.
        initNavigation(getIntent().getStringExtra("title"));
        mRecyclerView = (RecyclerView) findViewById(R.id.dev_list_recyclerView);
        bindButton = (Button) findViewById(R.id.bind_button);

        bindButton.setOnClickListener(this);
        // This first load runs during setup; onResume calls getMyMiFi again, so the list is also
        // fetched each time the screen comes back to the front.
        getMyMiFi();
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden so only the custom navigationTitle text shows, next to the
        // back icon set below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_button:
                Intent intent = new Intent(DevListActivity.this, MyMiFiActivity.class);
                // MyMiFiActivity gets its title as an extra, the same way this screen gets its
                // own.
                intent.putExtra("title", getResources().getString(R.string.control_shebei));
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing here sets no result, so a caller waiting for a device id receives the
                // default cancelled result.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from MyMiFiActivity lands here, so devices bound there show up without
        // reopening the screen.
        getMyMiFi();
    }

    public void getMyMiFi() {
        // The spinner stays up until getDevsSuccess or noNetWork dismisses it.
        HUDManager.getInstance().showIndeterminate(this);
        // The same created value is both signed and sent, so the server can check the sign against
        // it; the two must come from this one call.
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getDevs(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
    }

    @Override
    public void getDevsSuccess(DevListBean devListBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Only code 0 replaces the list; any other code just removes the spinner and leaves the
        // previous adapter in place.
        if (devListBean.getCode() == 0) {
            final List<DevListBean.DataBean.DevlstBean> mList = new ArrayList<>();
            // For devices with ids a and b the stored string becomes "a,b," with a trailing comma;
            // an empty device list stores an empty string.
            StringBuffer mydeviceStr = new StringBuffer();
            for (DevListBean.DataBean.DevlstBean devlstBean : devListBean.getData().getDevlst()) {
                mydeviceStr.append(devlstBean.getDevid());
                mydeviceStr.append(",");
                mList.add(devlstBean);
            }
            UserUtil.setMyMifiDev(mydeviceStr.toString());


            mAdapter = new DevListAdapter(DevListActivity.this, mList);
            mAdapter.setOnMyClickListener(new DevListAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int position) {
                    // A tap marks the row, then hands its devid back under the "vifiid" extra with
                    // RESULT_OK and closes the screen.
                    mAdapter.setSelected(position);
                    String vifiid = mList.get(position).getDevid();
                    Intent intent = new Intent();
                    intent.putExtra("vifiid", vifiid);
                    DevListActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            });
            mAdapter.setOnNullClickListener(new DevListAdapter.OnNullClickListener() {
                @Override
                public void onNullClick(View view, int position) {
                    Intent intent = new Intent(DevListActivity.this, MyMiFiActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.control_shebei));
                    startActivity(intent);
                }
            });
            // The layout manager is set again on each load, together with the new adapter.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(DevListActivity.this));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void noNetWork(String msg) {
        HUDManager.getInstance().scheduleDismiss(0);
        // The msg argument is not shown; the toast always uses the fixed no-network string.
        ToastUtil.showShort(DevListActivity.this, getResources().getString(R.string.noNetWork));
    }
}
