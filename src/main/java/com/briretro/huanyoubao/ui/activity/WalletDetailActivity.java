/*
 * Shows a list of wallet records for one record type, using the title and type passed in the
 * starting Intent. initView requests the records through the injected presenter, and
 * pull-to-refresh sends the same request again. The presenter answers through getURebCdrSuccess or
 * noNetWork. Both callbacks hide the progress HUD and end the refresh animation. A reply with code
 * 0 rebuilds the list, and any other code shows the reply's message in a toast.
 */
package com.briretro.huanyoubao.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.URebCdrBean;
import com.briretro.huanyoubao.presenter.contract.WalletDetailContract;
import com.briretro.huanyoubao.presenter.presenter.WalletDetailPresenter;
import com.briretro.huanyoubao.ui.adapter.WalletDetailAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity<WalletDetailPresenter> implements WalletDetailContract.View, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private WalletDetailAdapter mAdapter;
    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private RefreshLayout refreshLayout;
    /**
     * Overwritten in initView by the "type" Intent extra. If that extra is absent, getStringExtra
     * returns null and null is what gets sent.
     */
    private String type = "0";

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_walletdetail;
    }

    @Override
    protected void initView() {
        // The title comes from the "title" Intent extra and is shown in the custom toolbar text
        // view, not as the action bar title.
        initNavigation(getIntent().getStringExtra("title"));
        this.mRecyclerView = (RecyclerView) findViewById(R.id.detail_recyclerview);
        this.type = getIntent().getStringExtra("type");
        getURebCdr(this.type);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Only load-more and refresh are overridden. Other gesture events fall through to the
        // empty defaults of SimpleMultiPurposeListener.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is ended at once and no further page is requested, so the list only
                // ever holds the rows from the latest reply.
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>", "成功");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>", "成功");
                // The refresh animation is stopped later by getURebCdrSuccess or noNetWork, not
                // here.
                getURebCdr(type);
            }
        });
    }

    /**
     * Installs the toolbar as the action bar and shows the back arrow with the app's own icon. The
     * default title is hidden so only navigationTitle shows text.
     */
    private void initNavigation(String title) {
        this.navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        this.navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(this.navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        this.navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
    }

    public void showError(String msg) {
    }

    /**
     * The same time value is sent as a parameter and used to build the signature, so it is read
     * once and passed to both. The HUD shown here stays up until a reply callback dismisses it.
     */
    public void getURebCdr(String type) {
        HUDManager.getInstance().showIndeterminate(this);
        String time = UserUtil.getCreated();
        mPersenter.getURebCdr(UserUtil.getAPPOid(), time, UserUtil.getBaseSign(time), UserUtil.getAppuid(), type);
    }

    /**
     * On code 0 a new adapter and layout manager are created on every reply, so each refresh
     * replaces the whole list rather than merging into it. On any other code the current list is
     * left as it is.
     */
    public void getURebCdrSuccess(URebCdrBean uRebCdrBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        if (uRebCdrBean.getCode() == 0) {
            List<URebCdrBean.DataBean.UrebsBean> mList = new ArrayList<>();
            for (URebCdrBean.DataBean.UrebsBean record : uRebCdrBean.getData().getUrebs()) {
                mList.add(record);
            }
            this.mAdapter = new WalletDetailAdapter(this, mList);
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.mRecyclerView.setAdapter(this.mAdapter);
            return;
        }
        ToastUtil.showShort(this, uRebCdrBean.getMsg());
    }

    /**
     * Network failure does the same cleanup as a reply, then shows a fixed resource message
     * instead of msg.
     */
    public void noNetWork(String msg) {
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
