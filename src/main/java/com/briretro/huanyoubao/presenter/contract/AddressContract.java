package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.ChangeDefAddrBean;
import com.briretro.huanyoubao.model.bean.DelAddrBean;

public interface AddressContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * page and size go out as Strings. AddressListContract has the same signature, and both
         * answer with AddrListBean.
         */
        void getAddr(String appuid, String token, String page, String size);
        /**
         * isDefault and isDel are Strings, and both calls carry devId, which getAddr does not.
         */
        void setDefAddr(String appuid, String token, String addrId, String isDefault, String devId);
        void delAddr(String appuid, String token, String addrId, String isDel, String devId);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getAddrSuccess(AddrListBean addrListBean);
        void setDefAddrSuccess(ChangeDefAddrBean changeDefAddrBean);
        void delAddrSuccess(DelAddrBean delAddrBean);
    }
}
