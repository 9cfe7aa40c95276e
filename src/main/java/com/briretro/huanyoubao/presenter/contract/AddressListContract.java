package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddrListBean;

public interface AddressListContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Holds only getAddr, with page and size as Strings, and answers through getAddrSuccess.
         */
        void getAddr(String appuid, String token, String page, String size);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getAddrSuccess(AddrListBean addrListBean);
    }
}
