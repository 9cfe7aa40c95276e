package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.DevInfoBean;
import com.briretro.huanyoubao.model.bean.DevListBean;

public interface MiFiContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Only getDevs carries oid, created, sign and appuid. The others take just their own value.
         */
        void getDevInfo(String key);
        void getDevs(String oid, String created, String sign, String appuid);
        /**
         * initdev and hidessid are ints. Each has its own success callback, though both return
         * ChangeDevInfoBean.
         */
        void setDevInitDev(int initdev);
        void setDevHide(int hidessid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getDevInfoSuccess(DevInfoBean devInfoBean);
        void getDevsSuccess(DevListBean devListBean);
        void setDevInitDevSuccess(ChangeDevInfoBean changeDevInfoBean);
        void setDevHideSuccess(ChangeDevInfoBean changeDevInfoBean);
    }
}
