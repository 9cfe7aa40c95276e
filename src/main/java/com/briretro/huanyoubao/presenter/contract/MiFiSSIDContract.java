/*
 * Sends a new SSID as one String, without oid, created or sign. The view receives
 * ChangeDevInfoBean on success or a noNetWork message.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;

public interface MiFiSSIDContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void setDevSSID(String ssid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void setDevSSIDSuccess(ChangeDevInfoBean changeDevInfoBean);
    }
}
