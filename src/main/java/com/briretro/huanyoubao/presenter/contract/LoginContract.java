package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.LoginBean;

public interface LoginContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * devid is sent with the credentials, and the answer is the shared LoginBean.
         */
        void login(String appuid, String token, String phone, String password, String devid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void loginSuccess(LoginBean loginBean);
    }
}
