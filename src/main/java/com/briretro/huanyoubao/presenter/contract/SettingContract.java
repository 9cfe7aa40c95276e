/*
 * Declares one request whose CheckVersionBean result returns through getVersionSuccess, with
 * noNetWork on the same View for failures; its parameters match SplashContract's getVersion.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;

/**
 * Version check. type and orgid follow the three shared request arguments.
 */
public interface SettingContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getVersionSuccess(CheckVersionBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getVersion(String oid, String created, String sign, String type, String orgid);
    }
}
