package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddrListBean;

public interface AddressListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Holds only getAddr, with appuid as a String, and answers through getAddrSuccess.
         */
        void getAddr(String oid, String created, String sign, String appuid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getAddrSuccess(AddrListBean addrListBean);
    }
}
