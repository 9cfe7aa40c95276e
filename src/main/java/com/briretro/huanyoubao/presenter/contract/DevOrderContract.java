package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.DevOrdersBean;

public interface DevOrderContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Like the other list calls, it passes appuid as a String.
         */
        void getDevOrders(String oid, String created, String sign, String appuid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getDevOrdersSuccess(DevOrdersBean devOrdersBean);
    }
}
