package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.LoginBean;

public interface LoginContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * oid, created and sign go with the credentials, and the answer is the shared LoginBean.
         */
        void login(String oid, String created, String sign, String phone, String password);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void loginSuccess(LoginBean loginBean);
    }
}
