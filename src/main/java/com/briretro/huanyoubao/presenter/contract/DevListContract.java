package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.DevListBean;

public interface DevListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * appuid is a String. MiFiContract declares the same getDevs with the same
         * DevListBean answer.
         */
        void getDevs(String oid, String created, String sign, String appuid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getDevsSuccess(DevListBean devListBean);
    }
}
