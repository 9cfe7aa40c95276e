package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddAddrBean;
import com.briretro.huanyoubao.model.bean.AddrByIdBean;
import com.briretro.huanyoubao.model.bean.EditAddrBean;

public interface AddAddressContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Every argument, isdefault included, is a String. editAddr takes the same fields as
         * addAddr, with addressId placed after them.
         */
        void addAddr(String oid, String created, String sign, String appuid, String mobile, String uname, String isdefault, String areaid, String address);
        /**
         * Unlike the add and edit calls, this lookup takes only addressId after sign.
         */
        void getAddrById(String oid, String created, String sign, String addressId);
        void editAddr(String oid, String created, String sign, String appuid, String mobile, String uname, String isdefault, String areaid, String address, String addressId);
    }

    /**
     * Each request has its own success callback, so the view can tell an add from an edit or a
     * lookup.
     */
    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void addAddrSuccess(AddAddrBean addAddrBean);
        void getAddrByIdSuccess(AddrByIdBean addrByIdBean);
        void editAddrSuccess(EditAddrBean editAddrBean);

    }
}
