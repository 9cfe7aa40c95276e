package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.ChangeDefAddrBean;
import com.briretro.huanyoubao.model.bean.DelAddrBean;

public interface AddressContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * appuid goes out as a String. AddressListContract has the same signature, and both
         * answer with AddrListBean.
         */
        void getAddr(String oid, String created, String sign, String appuid);
        /**
         * Both calls carry addressId as a String, which getAddr does not.
         */
        void setDefAddr(String oid, String created, String sign, String appuid, String addressId);
        void delAddr(String oid, String created, String sign, String appuid, String addressId);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getAddrSuccess(AddrListBean addrListBean);
        void setDefAddrSuccess(ChangeDefAddrBean changeDefAddrBean);
        void delAddrSuccess(DelAddrBean delAddrBean);
    }
}
