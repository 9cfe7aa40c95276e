package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.DevInfoBean;
import com.briretro.huanyoubao.model.bean.DevListBean;

public interface MiFiContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Only getDevs carries appuid and token. The other three calls take just their own value.
         */
        void getDevInfo(String devid);
        void getDevs(String appuid, String token, String page, String size);
        /**
         * isDefult and isShowKey are ints. Each has its own success callback, though both return
         * ChangeDevInfoBean.
         */
        void setDevInitDev(int isDefult);
        void setDevHide(int isShowKey);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getDevInfoSuccess(DevInfoBean devInfoBean);
        void getDevsSuccess(DevListBean devListBean);
        void setDevInitDevSuccess(ChangeDevInfoBean changeDevInfoBean);
        void setDevHideSuccess(ChangeDevInfoBean changeDevInfoBean);
    }
}
