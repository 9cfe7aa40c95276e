/*
 * Holds an injected RetrofitHelper for the orders view but defines no requests of its own. All its
 * behaviour comes from RxPresenter and OrdersContract.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.presenter.contract.OrdersContract;

import javax.inject.Inject;

public class OrdersPresenter extends RxPresenter<OrdersContract.View>implements OrdersContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(OrdersPresenter.class);
    /**
     * Stored by the constructor and not read anywhere in this class.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public OrdersPresenter(RetrofitHelper retrofitHelper){
        mRetrofitHelper=retrofitHelper;
    }
}
