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
        void login(String appuid, String token, String phone, String password, String devid);
        /**
         * type is a String passed along with the phone number.
         */
        void acqSms(String appuid, String token, String phone, String type);
        /**
         * Takes smscode together with the new password and photonCard, all as Strings. The code
         * comes from an earlier acqSms.
         */
        void upPass(String appuid, String token, String phone, String smscode, String newpass, String photonCard);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void loginSuccess(LoginBean loginBean);
        void acqSmsSuccess(AcqSmsBean acqSmsBean);
        void upPassSuccess(UpPassBean upPassBean);
    }
}
