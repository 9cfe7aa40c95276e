/*
 * Pairs a presenter that requests a user's package orders with a view that receives either
 * PkgsOrdersBean or a noNetWork message. The presenter declares only one request method.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.PkgsOrdersBean;

public interface FluxOrderContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * List for appuid, passed as a String, answered through getPkgsOrdersSuccess.
         */
        void getPkgsOrders(String oid, String created, String sign, String appuid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getPkgsOrdersSuccess(PkgsOrdersBean pkgsOrdersBean);
    }
}
