/*
 * Loads the current user's device orders and lists them. initView finds the RecyclerView and at
 * once calls getDevOrdersList, which builds signed request parameters from UserUtil and passes
 * them to the injected presenter. The presenter answers through getDevOrdersSuccess or noNetWork.
 * On a result code of 0, the orders are copied into a fresh list and shown through a new
 * DevOrderAdapter; any other code only shows a toast. mPersenter must already be set when initView
 * runs.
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
import com.briretro.huanyoubao.model.bean.DevOrdersBean;
import com.briretro.huanyoubao.presenter.contract.DevOrderContract;
import com.briretro.huanyoubao.presenter.presenter.DevOrderPresenter;
import com.briretro.huanyoubao.ui.adapter.DevOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class DevOrderFragment extends BaseFragment<DevOrderPresenter> implements DevOrderContract.View {

    private RecyclerView mRecyclerView;
    private DevOrderAdapter mAdapter;

    public static DevOrderFragment getInstance() {
        return new DevOrderFragment();
    }


    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dev_order;
    }

    @Override
    protected void initView() {

        // The view is looked up through the host activity, so dev_order_recycler_view must already
        // be in the activity's view hierarchy at this point.
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.dev_order_recycler_view);

        getDevOrdersList();

    }

    @Override
    public void showError(String msg) {

    }

    public void getDevOrdersList() {

        // The same created value is both sent and fed to getBaseSign, so the sign matches the
        // request it travels with.
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getDevOrders(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());

    }

    @Override
    public void getDevOrdersSuccess(DevOrdersBean devOrdersBean) {

        if (devOrdersBean.getCode() == 0) {

            List<DevOrdersBean.DataBean> orders = new ArrayList<>();
            // Each DataBean is copied in order, and getData() must not be null or the loop throws.
            for (DevOrdersBean.DataBean order : devOrdersBean.getData()) {

                orders.add(order);
            }

            // Each successful reply replaces any earlier adapter, so calling getDevOrdersList
            // again rebuilds the whole list.
            mAdapter = new DevOrderAdapter(getActivity(), orders);
            mAdapter.setOnNullClickListener(new DevOrderAdapter.OnNullClickListener() {
                @Override
                public void onNullClick(View view, int position) {

                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {

            // The application context is used for this toast, while noNetWork uses getActivity().
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.empty));

        }


    }

    @Override
    public void noNetWork(String msg) {
        ToastUtil.showShort(getActivity(), getResources().getString(R.string.noNetWork));
    }
}
