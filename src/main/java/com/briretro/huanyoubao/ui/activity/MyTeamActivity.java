/*
 * Shows the stored user's referrer phone, the number of sub-users and the list of those sub-users,
 * and reloads them when the user pulls down. initView fills the header from stored values and
 * calls getSubUser, which shows a progress HUD and asks the presenter for the data with a
 * timestamp and a signature built from it. The presenter answers through getSubUserSuccess or
 * noNetWork. Both dismiss the HUD and end the refresh animation; a success also stores the new
 * referrer phone and rebuilds the list adapter.
 */
package com.briretro.huanyoubao.ui.activity;

import android.annotation.SuppressLint;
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
import com.briretro.huanyoubao.model.bean.SubUserBean;
import com.briretro.huanyoubao.presenter.contract.MyTeamContract;
import com.briretro.huanyoubao.presenter.presenter.MyTeamPresenter;
import com.briretro.huanyoubao.ui.adapter.MyTeamAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 * <p>
 */

public class MyTeamActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View,View.OnClickListener{

    private RefreshLayout refreshLayout;
    private Toolbar navigationToolbar;
    /**
     * Each header line is a label, a full-width colon and a value; both lines are rewritten on
     * every successful load.
     */
    private TextView navigationTitle,referphoneText,numText;//默认为空
    private RecyclerView mRecyclerView;
    private MyTeamAdapter mAdapter;
    /**
     * Starts at 0, so the header shows the label with 0 until the first successful response
     * replaces it with the server's count.
     */
    private int referNum = 0;//下级用户数量


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_team;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The toolbar title is taken from the launching intent's "title" extra.
        initNavigation(getIntent().getStringExtra("title"));
        referphoneText = (TextView) findViewById(R.id.referphone_text);
        numText = (TextView) findViewById(R.id.num_text);
        // The referrer phone comes from the value saved by the last successful load, so it appears
        // before the request returns.
        referphoneText.setText(getResources().getString(R.string.team_referphone) + "：" + UserUtil.getReferPhone());
        numText.setText(getResources().getString(R.string.team_subuser) + "：" + referNum);
        mRecyclerView = (RecyclerView) findViewById(R.id.detail_recyclerview);
        // Starts the first load; every later load comes from the pull-down callback below.
        getSubUser();
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        // Pull-down repeats the full load. Pull-up only ends its own animation straight away,
        // because no paging is done.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>", "成功");
                getSubUser();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>", "成功");
            }
        });
    }

    @Override
    public void onClick(View v) {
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
    public void showError(String msg) {

    }

    /**
     * 获取下级用户
     */
    public void getSubUser() {
        // The HUD stays up until getSubUserSuccess or noNetWork dismisses it.
        HUDManager.getInstance().showIndeterminate(this);
        // The signature is computed from this exact timestamp, so the timestamp is read once and
        // the same value is passed with its signature.
        String updated = UserUtil.getCreated();
        String updatedsign = UserUtil.getBaseSign(updated);
        mPersenter.getSubUser(UserUtil.getAPPOid(),updated,updatedsign,UserUtil.getAppuid());
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void getSubUserSuccess(SubUserBean subUserBean) {
        // Runs before the code check, so the HUD and the refresh animation end whatever the
        // response code is.
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        // Code 0 means success. Any other code only shows the server's message as a toast and
        // leaves the previous header and list as they were.
        if (subUserBean.getCode() == 0){
            // The phone is saved first and then read back from UserUtil for the header, so the
            // next opening of this screen shows it too.
            UserUtil.setReferPhone(subUserBean.getData().getReferPhone());
            referNum = subUserBean.getData().getNum();
            referphoneText.setText(getResources().getString(R.string.team_referphone) + "：" + UserUtil.getReferPhone());
            numText.setText(getResources().getString(R.string.team_subuser) + "：" + referNum);
            // Every success copies the users into a fresh list and sets a new adapter and layout
            // manager, so a refresh replaces the whole list instead of appending to it.
            List<SubUserBean.DataBean.UserlistBean> mList = new ArrayList<>();
            for (SubUserBean.DataBean.UserlistBean user:subUserBean.getData().getUserlist()) {
                mList.add(user);
            }
            mAdapter = new MyTeamAdapter(this,mList);
            // Row clicks are received here but trigger nothing.
            mAdapter.setOnMyClickListener(new MyTeamAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view,int postion) {
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }else {
            ToastUtil.showShort(this,subUserBean.getMsg());
        }
    }
    @Override
    public void noNetWork(String msg) {
        // On a network failure the msg argument is not shown; the user sees the fixed noNetWork
        // string instead.
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }
}
