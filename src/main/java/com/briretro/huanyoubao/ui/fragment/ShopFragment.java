/*
 * Shows the shop's products in a two-column grid and opens a detail screen for a tapped product.
 * initView sets the toolbar title, sends the first product request through the injected presenter
 * and wires pull-to-refresh to send it again. The presenter answers through getPdtsSuccess or
 * noNetWork, and both end the refresh animation on refreshLayout, so that field must be set before
 * an answer is handled. Only a success code of 0 replaces pdtsList and binds a fresh adapter over
 * it; pull-up loading fetches nothing.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseFragment;
import com.briretro.huanyoubao.common.event.GoodsEvent;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.SpaceItemDecoration;
import com.briretro.huanyoubao.model.bean.PdtsListBean;
import com.briretro.huanyoubao.presenter.contract.ShopContract;
import com.briretro.huanyoubao.presenter.presenter.ShopPresenter;
import com.briretro.huanyoubao.ui.activity.GoodsDetailsActivity;
import com.briretro.huanyoubao.ui.adapter.GoodsAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ：商城
 */

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {
    private TextView navigationTitle;
    private Toolbar navigationToolbar;
    private RefreshLayout refreshLayout;
    private GoodsAdapter mAdapter;
    private RecyclerView goodsRecyclerView;
    /**
     * Backing list shared by the adapter and the click listener; it is cleared and refilled in
     * place, so a tap's position indexes the latest result.
     */
    private List<PdtsListBean.DataBean> pdtsList = new ArrayList<>();
    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        initNavigation("商城");
        getPdtsListInfo();
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only closes its footer animation; there is no paging, so the grid
                // keeps the same items.
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>", "成功");

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>", "成功");
                // A refresh repeats the full request; the spinner stops when getPdtsSuccess or
                // noNetWork runs.
                getPdtsListInfo();
            }
        });
    }
    private void initNavigation(String title) {

        navigationToolbar = getView().findViewById(R.id.navigation_toolbar);
        navigationTitle = getView().findViewById(R.id.navigation_title);
        navigationTitle.setText(title);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The same created value goes to getBaseSign and into the request, so the signature matches
     * the sent fields; the app id fills both the first and the last argument.
     */
    public void getPdtsListInfo() {
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getPdts(UserUtil.getAPPOid(), created, sign, UserUtil.getAPPOid());
    }
    @Override
    public void getPdtsSuccess(PdtsListBean pdtsListBean) {
        refreshLayout.finishRefresh();
        // Any other code leaves the list and grid as they were, though the spinner has already
        // stopped.
        if (pdtsListBean.getCode() == 0) {
            pdtsList.clear();
            for (PdtsListBean.DataBean pdt : pdtsListBean.getData()) {
                pdtsList.add(pdt);
            }
            // Keeps the old reference so the view found below can be compared with it; a recreated
            // fragment view yields a new RecyclerView that needs its own spacing.
            RecyclerView previousRecyclerView = goodsRecyclerView;
            goodsRecyclerView = getView().findViewById(R.id.goods_recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            goodsRecyclerView.setLayoutManager(layoutManager);
            // add the spacing only once per view, not again on every refresh
            if (goodsRecyclerView != previousRecyclerView) {
                SpaceItemDecoration decoration = new SpaceItemDecoration(20);//item之间的间隔
                goodsRecyclerView.addItemDecoration(decoration);
            }
            // A new adapter is built on each successful load rather than notifying the old one,
            // and it reads pdtsList directly.
            mAdapter = new GoodsAdapter(getActivity(), pdtsList);
            mAdapter.setOnMyClickListener(new GoodsAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int position) {
                    // position comes from the adapter, which was built over this same list.
                    PdtsListBean.DataBean dataBean = pdtsList.get(position);
                    GoodsEvent goodsEvent = new GoodsEvent();
                    goodsEvent.setGoodsId(dataBean.getId());
                    goodsEvent.setGoodsImg(dataBean.getImg());
                    goodsEvent.setGoodsName(dataBean.getPname());
                    goodsEvent.setGoodsPrice(dataBean.getPrice());
                    goodsEvent.setGoodsDesc(dataBean.getDesc());
                    // Quantity is fixed at 1 for the detail screen.
                    goodsEvent.setGoodsNum(1);
                    goodsEvent.setRealPrice("0");//实际支付0
                    ArrayList<GoodsEvent> goodsList = new ArrayList<>();
                    goodsList.add(goodsEvent);
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.goods_title));
                    intent.putExtra("goodstype", "extra_device_list");
                    Bundle bundle = new Bundle();
                    // The single event travels under the key extra_cart_list, so GoodsEvent has to
                    // be Serializable.
                    bundle.putSerializable("extra_cart_list", goodsEvent);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            goodsRecyclerView.setAdapter(mAdapter);

        }

    }

    @Override
    public void noNetWork(String msg) {
        // Without network the current grid stays; the spinner is closed and a toast is shown.
        refreshLayout.finishRefresh();
        ToastUtil.showShort(getActivity(), getResources().getString(R.string.noNetWork));
    }
}
