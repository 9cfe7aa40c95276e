package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.DevOrdersBean;

public interface DevOrderContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Paged like the other list calls, with page and size passed as Strings.
         */
        void getDevOrders(String appuid, String token, String page, String size);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getDevOrdersSuccess(DevOrdersBean devOrdersBean);
    }
}
