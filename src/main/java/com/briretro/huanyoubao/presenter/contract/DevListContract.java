package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.DevListBean;

public interface DevListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * page and size are Strings. MiFiContract declares the same getDevs with the same
         * DevListBean answer.
         */
        void getDevs(String appuid, String token, String page, String size);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getDevsSuccess(DevListBean devListBean);
    }
}
