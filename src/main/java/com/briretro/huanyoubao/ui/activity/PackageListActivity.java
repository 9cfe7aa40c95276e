/*
 * Lists the packages for an area, given by the launching intent, in a two-column grid; it reloads
 * them on pull-down and opens a detail screen when a package is tapped. initView reads the "title"
 * and "areacode" extras and calls getPkgsListInfo, which shows a HUD and asks the presenter for
 * the list with a signed timestamp. getPkgsSuccess or noNetWork then dismisses the HUD and ends
 * the refresh. On success pkgsList is refilled and a new PkgAdapter over it is attached. A tap
 * wraps the chosen package in a GoodsEvent and sends it to GoodsDetailsActivity.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.event.GoodsEvent;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.SpaceItemDecoration;
import com.briretro.huanyoubao.model.bean.PkgsListBean;
import com.briretro.huanyoubao.presenter.contract.PackageListContract;
import com.briretro.huanyoubao.presenter.presenter.PackageListPresenter;
import com.briretro.huanyoubao.ui.adapter.PkgAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 * <p>
 */

public class PackageListActivity extends BaseActivity<PackageListPresenter> implements PackageListContract.View,View.OnClickListener{

    private RefreshLayout refreshLayout;
    private Toolbar navigationToolbar;
    private TextView navigationTitle;//默认为空
    private RecyclerView pkgRecyclerView;
    /**
     * The one list that both the adapter and the click handler use. It is cleared and refilled in
     * place on each success, so click positions line up with the grid rows.
     */
    private List<PkgsListBean.DataBean> pkgsList = new ArrayList<>();
    private PkgAdapter mAdapter;
    /**
     * Kept in a field so that every pull-down asks for the same area as the first load. It is null
     * if the intent has no such extra.
     */
    private String areacode = null;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_package_list;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        areacode = getIntent().getStringExtra("areacode");
        getPkgsListInfo(areacode);
        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        // Pull-down reloads the same area. Pull-up ends its animation at once, because no further
        // pages are requested.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>", "成功");
                getPkgsListInfo(areacode);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; the item is still passed on to the
        // superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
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
     * 获取套餐列表
     */
    public void getPkgsListInfo(String arearid){
        HUDManager.getInstance().showIndeterminate(this);
        String update = UserUtil.getCreated();
        String updatesign = UserUtil.getBaseSign(update);
        // The arguments are: the app id, the timestamp, the signature over that timestamp, the
        // area code, and getAPPOid() once more as the final value.
        mPersenter.getPkgs(UserUtil.getAPPOid(),update,updatesign,arearid,UserUtil.getAPPOid());
    }
    @Override
    public void getPkgsSuccess(PkgsListBean pkgsListBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // The HUD and the refresh animation end before the code check. On a non-zero code nothing
        // else changes and no message is shown.
        refreshLayout.finishRefresh();
        if (pkgsListBean.getCode() == 0){
            pkgsList.clear();
            for (PkgsListBean.DataBean dataBean : pkgsListBean.getData()) {
                pkgsList.add(dataBean);
            }
            // The view is looked up, given its grid and given its 20-unit spacing decoration only
            // on the first success. Adding the decoration again on each refresh would stack the
            // spacing, because RecyclerView keeps every decoration it is given.
            if (pkgRecyclerView == null) {
                pkgRecyclerView = (RecyclerView) findViewById(R.id.pkg_recyclerView);
                pkgRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                //设置间距
                pkgRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
            }
            // A new adapter is built on every load, but always over the same pkgsList instance.
            mAdapter = new PkgAdapter(this,pkgsList);
            mAdapter.setOnMyClickListener(new PkgAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int postion) {
                    // The position indexes pkgsList directly. This holds only while the adapter
                    // shows that same list in the same order.
                    PkgsListBean.DataBean dataBean = pkgsList.get(postion);
                    GoodsEvent goodsEvent = new GoodsEvent();
                    goodsEvent.setGoodsId(dataBean.getId());
                    goodsEvent.setGoodsImg(dataBean.getImg());
                    goodsEvent.setGoodsName(dataBean.getPkgName());
                    goodsEvent.setGoodsPrice(String.valueOf(dataBean.getPrice()));
                    goodsEvent.setGoodsDesc(dataBean.getPkgDesc());
                    // A package opens with quantity 1 and a real price of "0". The price is turned
                    // into text with String.valueOf.
                    goodsEvent.setGoodsNum(1);
                    goodsEvent.setRealPrice("0");
                    List<GoodsEvent> goodsList = new ArrayList<>();
                    goodsList.add(goodsEvent);
                    Intent intent = new Intent(PackageListActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.goods_title));
                    // The detail screen learns the source from the "extra_packet_list" goods type.
                    // It receives the single GoodsEvent serialized under "extra_cart_list", which
                    // works because putSerializable requires GoodsEvent to be Serializable.
                    intent.putExtra("goodstype","extra_packet_list");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_cart_list", goodsEvent);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            pkgRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void noNetWork(String msg) {
        // A failed request ends both the HUD and the pull-down animation, so the layout can be
        // pulled again.
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }
}
