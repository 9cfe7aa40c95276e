/*
 * Declares one request, mainInfo, taking only oid, created and sign, answered by
 * getMainInfoSuccess or by noNetWork.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.MainInfoBean;

public interface PackageContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getMainInfoSuccess(MainInfoBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void mainInfo(String oid, String created, String sign);
    }
}
