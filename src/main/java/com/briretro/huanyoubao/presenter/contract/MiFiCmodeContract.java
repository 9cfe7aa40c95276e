/*
 * Sends a custom mode as an int, without oid, created or sign. The view's success callback
 * receives a mode int beside ChangeDevInfoBean.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;

public interface MiFiCmodeContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void customMode(int mode);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void customModeSuccess(ChangeDevInfoBean changeDevInfoBean, int mode);
    }
}
