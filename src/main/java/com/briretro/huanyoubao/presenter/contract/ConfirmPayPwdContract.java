/*
 * Pairs a presenter that sends a payment password for appuid with a view that gets either
 * setPayPassSuccess with SetPayPassBean or noNetWork with a String.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.SetPayPassBean;

public interface ConfirmPayPwdContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * paypsw is passed in together with appuid, all as Strings.
         */
        void setPayPass(String oid, String created, String sign, String appuid, String paypsw);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void setPayPassSuccess(SetPayPassBean setPayPassBean);
    }
}
