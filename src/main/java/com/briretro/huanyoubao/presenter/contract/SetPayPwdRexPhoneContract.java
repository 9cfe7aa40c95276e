package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.CheckCodeBean;

/**
 * Two-request SMS flow. acqSms asks for a code, and checkCode submits phone and code. Each
 * has its own success method.
 */
public interface SetPayPwdRexPhoneContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void acqSmsSuccess(AcqSmsBean bean);

        void checkCodeSuccess(CheckCodeBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void acqSms(String oid, String created, String sign, String mobile);

        void checkCode(String oid, String created, String sign, String phone, String code);
    }
}
