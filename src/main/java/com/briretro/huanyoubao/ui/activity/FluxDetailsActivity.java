/*
 * Lists the data packages of one device, whose id arrives in the "vifiid" extra of the starting
 * intent. initView shows a spinner and sends a single signed request through the presenter.
 * getMyPkgsSuccess or noNetWork then dismisses the spinner. Code 0 fills a new adapter and
 * anything else shows a toast. Unlike the device list, this screen loads only once, at setup, and
 * does not refresh on resume.
 */
package com.briretro.huanyoubao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.MyPkgsListBean;
import com.briretro.huanyoubao.presenter.contract.FluxDetailsContract;
import com.briretro.huanyoubao.presenter.presenter.FluxDetailsPresenter;
import com.briretro.huanyoubao.ui.adapter.FluxDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class FluxDetailsActivity extends BaseActivity<FluxDetailsPresenter> implements FluxDetailsContract.View, View.OnClickListener {

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private FluxDetailsAdapter mAdapter;
    private RecyclerView fluxDetailsRecyclerView;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_flux_details;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        // The RecyclerView stays empty until the presenter answers.
        fluxDetailsRecyclerView = (RecyclerView) findViewById(R.id.pkgs_detail_recycle_view);
        HUDManager.getInstance().showIndeterminate(this);
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        // The device id is passed on as read; if the extra is missing, null goes into the request.
        String vifiid = getIntent().getStringExtra("vifiid");
        mPersenter.getMyPkgs(UserUtil.getAPPOid(), created, sign, vifiid);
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

    @Override
    public void getMyPkgsSuccess(MyPkgsListBean myPkgsListBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // A non-zero code leaves the list empty and only shows the R.string.empty toast.
        if (myPkgsListBean.getCode() == 0) {
            final List<MyPkgsListBean.DataBean.PkgsBean> mList = new ArrayList<>();
            // Packages are copied into a fresh list for each answer before the adapter is built.
            for (MyPkgsListBean.DataBean.PkgsBean pkg : myPkgsListBean.getData().getPkgs()) {
                mList.add(pkg);
            }
            mAdapter = new FluxDetailsAdapter(FluxDetailsActivity.this, mList);
            // Taps on package rows do nothing; only the adapter's empty-item click acts, and it
            // closes this screen.
            mAdapter.setOnMyClickListener(new FluxDetailsAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int position) {
                }
            });
            mAdapter.setOnNullClickListener(new FluxDetailsAdapter.OnNullClickListener() {
                @Override
                public void onNullClick(View view, int position) {
                    FluxDetailsActivity.this.finish();
                }
            });
            // The layout manager and adapter are attached only after a successful answer.
            fluxDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(FluxDetailsActivity.this));
            fluxDetailsRecyclerView.setAdapter(mAdapter);
        } else {
            ToastUtil.showShort(FluxDetailsActivity.this, getResources().getString(R.string.empty));
        }
    }

    @Override
    public void noNetWork(String msg) {
        HUDManager.getInstance().scheduleDismiss(0);
        // The msg argument is not used; the toast always shows the fixed no-network text.
        ToastUtil.showShort(FluxDetailsActivity.this, getResources().getString(R.string.noNetWork));
    }
}
