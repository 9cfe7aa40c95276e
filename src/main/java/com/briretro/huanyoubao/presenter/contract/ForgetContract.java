package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.UpPassBean;

public interface ForgetContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Same login signature as LoginContract and HomeContract, so this view must also handle
         * loginSuccess.
         */
        void login(String oid, String created, String sign, String phone, String password);
        /**
         * phone is the only String passed after oid, created and sign.
         */
        void acqSms(String oid, String created, String sign, String phone);
        /**
         * Takes code together with the new password, all as Strings. The code
         * comes from an earlier acqSms.
         */
        void upPass(String oid, String created, String sign, String phone, String password, String code);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void loginSuccess(LoginBean loginBean);
        void acqSmsSuccess(AcqSmsBean acqSmsBean);
        void upPassSuccess(UpPassBean upPassBean);
    }
}
