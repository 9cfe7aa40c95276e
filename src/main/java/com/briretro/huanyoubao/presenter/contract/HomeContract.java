/*
 * Gathers the home screen calls: a version check, main info and login. Each is answered by its own
 * success callback on the view, or by noNetWork with a String.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.MainInfoBean;

public interface HomeContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * type and orgid are Strings, and the answer arrives in getVersionSuccess as
         * CheckVersionBean.
         */
        void getVersion(String oid, String created, String sign, String type, String orgid);
        /**
         * Needs only oid, created and sign, with no user or device value, and answers through
         * getMainInfoSuccess.
         */
        void mainInfo(String oid, String created, String sign);
        /**
         * Has the same signature as login in LoginContract and answers through loginSuccess with
         * LoginBean.
         */
        void login(String oid, String created, String sign, String phone, String password);

    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getVersionSuccess(CheckVersionBean checkVersionBean);
        void getMainInfoSuccess(MainInfoBean mainInfoBean);
        void loginSuccess(LoginBean loginBean);
    }
}
