package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.CheckPayPassBean;

/**
 * Pay-password contract. checkPayPass sends appuid and the pay password together in one request.
 */
public interface SetPayPwdContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void checkPayPassSuccess(CheckPayPassBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkPayPass(String oid, String created, String sign, String appuid, String paypsw);
    }
}
