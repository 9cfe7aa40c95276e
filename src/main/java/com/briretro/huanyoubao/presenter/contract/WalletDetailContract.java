/*
 * Declares one request whose URebCdrBean result returns through getURebCdrSuccess, while noNetWork
 * on the same View receives the failure message instead.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.URebCdrBean;

/**
 * Wallet detail contract. getURebCdr takes appuid and type as strings.
 */
public interface WalletDetailContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getURebCdrSuccess(URebCdrBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getURebCdr(String oid, String created, String sign, String appuid, String type);
    }
}
