package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.SetPayPassBean;

public interface ConfirmPayPwdContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * payPass and confim are passed in together with devid, all as Strings.
         */
        void setPayPass(String appuid, String token, String payPass, String confim, String devid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void setPayPassSuccess(SetPayPassBean setPayPassBean);
    }
}
