/*
 * Declares the same getVersion request and CheckVersionBean callback as SettingContract, but as a
 * separate View and Presenter pair, so each can be implemented independently.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;

public interface SplashContract {
    interface View extends BaseContract.BaseView {
        /**
         * 获取失败
         */
        void noNetWork(String message);

        /**
         * 成功获取版本号
         */
        void getVersionSuccess(CheckVersionBean versionBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * type and orgid follow oid, created and sign, in the same order as in SettingContract.
         */
        void getVersion(String oid, String created, String sign, String type, String orgid);
    }
}
