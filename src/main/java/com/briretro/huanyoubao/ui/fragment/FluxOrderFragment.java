/*
 * Loads the current user's traffic package orders and lists them. initView finds the RecyclerView
 * and calls getFluxOrdersList, which signs the request with UserUtil values and sends it through
 * the injected presenter. The reply arrives in getPkgsOrdersSuccess or noNetWork. A code of 0
 * copies the orders into a new list behind a fresh FluxOrderAdapter, and any other code shows only
 * a toast. mPersenter has to be set before initView runs.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseFragment;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.PkgsOrdersBean;
import com.briretro.huanyoubao.presenter.contract.FluxOrderContract;
import com.briretro.huanyoubao.presenter.presenter.FluxOrderPresenter;
import com.briretro.huanyoubao.ui.adapter.FluxOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class FluxOrderFragment extends BaseFragment<FluxOrderPresenter> implements FluxOrderContract.View {

    private RecyclerView mRecyclerView;
    private FluxOrderAdapter mAdapter;

    public static FluxOrderFragment getInstance() {
        return new FluxOrderFragment();
    }


    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_flux_order;
    }

    @Override
    protected void initView() {

        // The lookup goes through the host activity, so flux_order_recycler_view must already be
        // in the activity's views when initView runs.
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.flux_order_recycler_view);

        getFluxOrdersList();

    }

    @Override
    public void showError(String msg) {

    }


    public void getFluxOrdersList() {

        // created is both sent and signed by getBaseSign, so the request and its sign are built
        // from one value.
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getPkgsOrders(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());


    }


    @Override
    public void getPkgsOrdersSuccess(PkgsOrdersBean pkgsOrdersBean) {


        if (pkgsOrdersBean.getCode() == 0) {

            List<PkgsOrdersBean.DataBean> orders = new ArrayList<>();
            // The entries keep their server order, and getData() must be non-null or the loop
            // throws.
            for (PkgsOrdersBean.DataBean order : pkgsOrdersBean.getData()) {

                orders.add(order);
            }

            // Every successful reply builds a new adapter and layout manager, so repeating
            // getFluxOrdersList replaces the list entirely.
            mAdapter = new FluxOrderAdapter(getActivity(), orders);
            mAdapter.setOnNullClickListener(new FluxOrderAdapter.OnNullClickListener() {
                @Override
                public void onNullClick(View view, int position) {

                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {

            // This toast uses the application context, while noNetWork uses getActivity().
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.empty));

        }


    }

    @Override
    public void noNetWork(String msg) {
        ToastUtil.showShort(getActivity(), getResources().getString(R.string.noNetWork));
    }
}
