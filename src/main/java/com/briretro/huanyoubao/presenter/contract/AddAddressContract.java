package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddAddrBean;
import com.briretro.huanyoubao.model.bean.AddrByIdBean;
import com.briretro.huanyoubao.model.bean.EditAddrBean;

public interface AddAddressContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Every argument, isDefault included, is a String. editAddr takes the same fields as
         * addAddr, with addrId placed before them.
         */
        void addAddr(String appuid, String token, String tageName, String name, String province, String city, String district, String address, String isDefault);
        /**
         * Unlike the add and edit calls, this lookup also takes devid.
         */
        void getAddrById(String appuid, String token, String addrId, String devid);
        void editAddr(String appuid, String token, String addrId, String tageName, String name, String province, String city, String district, String address, String isDefault);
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
