/*
 * Declares three requests, acqSms, register and login, each answered by its own success callback
 * on the View, with noNetWork for failures.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.RegisterBean;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void acqSmsSuccess(AcqSmsBean bean);

        void registerSuccess(RegisterBean bean);

        void loginSuccess(LoginBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void acqSms(String oid, String created, String sign, String mobile);

        /**
         * register takes mobile, password, smscode and invicode after oid, created and sign, while
         * login names its password pwd instead.
         */
        void register(String oid, String created, String sign, String mobile, String password, String smscode, String invicode);

        void login(String oid, String created, String sign, String mobile, String pwd);
    }
}
