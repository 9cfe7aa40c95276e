package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.PkgsOrdersBean;

public interface FluxOrderContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Paged list, with page and size as Strings, answered through getPkgsOrdersSuccess.
         */
        void getPkgsOrders(String appuid, String token, String page, String size);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getPkgsOrdersSuccess(PkgsOrdersBean pkgsOrdersBean);
    }
}
