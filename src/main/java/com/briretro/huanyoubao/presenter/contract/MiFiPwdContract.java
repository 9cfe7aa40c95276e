/*
 * Sends a device key as one String, without oid, created or sign. The view gets ChangeDevInfoBean
 * on success or a noNetWork message.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;

public interface MiFiPwdContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void setDevPwd(String ssidKey);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void setDevPwdSuccess(ChangeDevInfoBean changeDevInfoBean);
    }
}
