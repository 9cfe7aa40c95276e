/*
 * Loads the package areas through the presenter and shows them as a vertical list whose rows open
 * PackageListActivity for that area. initView sets the title and requests data via getMainInfo.
 * The presenter answers with getMainInfoSuccess or noNetWork, and both end the pull-to-refresh
 * indicator. Pulling down repeats the request, while load-more ends at once.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseFragment;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.MainInfoBean;
import com.briretro.huanyoubao.presenter.contract.PackageContract;
import com.briretro.huanyoubao.presenter.presenter.PackagePresenter;
import com.briretro.huanyoubao.ui.activity.PackageListActivity;
import com.briretro.huanyoubao.ui.adapter.PkgAreaAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class PackageFragment extends BaseFragment<PackagePresenter> implements PackageContract.View {

    private Toolbar navigationToolbar; // 标题栏
    private TextView navigationTitle; // 标题栏标题

    private RecyclerView areaRecyclerView;
    private PkgAreaAdapter mAdapter;
    /**
     * The adapter and the row click handler share this list, so a click position indexes the same
     * data the adapter shows.
     */
    private List<MainInfoBean.DataBean.AreasBean> areasList = new ArrayList<>();

    private RefreshLayout refreshLayout;

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_package;
    }

    @Override
    protected void initView() {
        initNavigation("套餐");
        // Both presenter callbacks call refreshLayout.finishRefresh, so they rely on refreshLayout
        // being assigned on the next line before a response arrives.
        getMainInfo();
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>", "成功");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>", "成功");
                getMainInfo();
            }
        });
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) getView().findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) getView().findViewById(R.id.navigation_title);
        navigationTitle.setText(title);
    }

    @Override
    public void showError(String msg) {

    }

    public void getMainInfo() {
        String created = UserUtil.getCreated();
        // The sign is derived from this same created value, so the two must be read together and
        // passed as a pair with the app oid.
        String sign = UserUtil.getBaseSign(created);
        mPersenter.mainInfo(UserUtil.getAPPOid(), created, sign);
    }

    @Override
    public void getMainInfoSuccess(MainInfoBean mainInfoBean) {
        refreshLayout.finishRefresh();
        // Only code 0 updates the list. For any other code the indicator still stops, and the
        // previous areas stay on screen.
        if (mainInfoBean.getCode() == 0) {
            // Clearing first keeps a refresh from appending duplicates: three areas followed by a
            // refresh returning three gives three rows, not six.
            areasList.clear();
            for (MainInfoBean.DataBean.AreasBean areasBean : mainInfoBean.getData().getAreas()) {
                areasList.add(areasBean);
            }
            areaRecyclerView = (RecyclerView) getView().findViewById(R.id.area_recyclerView);
            // Each success builds a new adapter and layout manager and attaches them, instead of
            // updating the old adapter.
            mAdapter = new PkgAreaAdapter(getActivity(), areasList);
            mAdapter.setOnMyClickListener(new PkgAreaAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int position) {
                    // The adapter's position maps straight to the clicked area. Its name becomes
                    // the title extra, and its areacode tells PackageListActivity which area to
                    // list.
                    MainInfoBean.DataBean.AreasBean areasBean = areasList.get(position);
                    Intent intent = new Intent(getActivity(), PackageListActivity.class);
                    intent.putExtra("title", areasBean.getAreaname());
                    intent.putExtra("areacode", areasBean.getAreacode());
                    startActivity(intent);
                }
            });
            areaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            areaRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void noNetWork(String msg) {
        // Stops the indicator so it does not keep spinning, then shows the noNetWork toast; the
        // list is left as it was.
        refreshLayout.finishRefresh();
        ToastUtil.showShort(getActivity(), getResources().getString(R.string.noNetWork));
    }
}
