/*
 * Declares one request, getSubUser, keyed by appuid, whose result returns through
 * getSubUserSuccess, with noNetWork as the failure callback.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.SubUserBean;

public interface MyTeamContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getSubUserSuccess(SubUserBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSubUser(String oid, String created, String sign, String appuid);
    }
}
