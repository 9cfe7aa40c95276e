/*
 * Pairs a View and Presenter for a device list: each of the four Presenter requests reports
 * through one matching View success callback, and noNetWork carries failure messages.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.BoundDevBean;
import com.briretro.huanyoubao.model.bean.ChangeDefDevBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.model.bean.UnBoundDevBean;

public interface MyMiFiContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getDevsSuccess(DevListBean bean);

        void boundDevSuccess(BoundDevBean bean);

        void unBoundDevSuccess(UnBoundDevBean bean);

        void setDefaultSuccess(ChangeDefDevBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * getDevs is keyed by ouid, while the bind, unbind and default requests each take appuid
         * and devid after the three leading arguments oid, created and sign.
         */
        void getDevs(String oid, String created, String sign, String ouid);

        void boundDev(String oid, String created, String sign, String appuid, String devid);

        void unBoundDev(String oid, String created, String sign, String appuid, String devid);

        /**
         * Takes appuid and devid, like bind and unbind.
         */
        void setDefault(String oid, String created, String sign, String appuid, String devid);
    }
}
