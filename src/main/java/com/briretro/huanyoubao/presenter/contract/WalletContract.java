/*
 * Declares one request, getTotalRef, keyed by ouid after oid, created and sign, answered by
 * getTotalRefSuccess or noNetWork.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.TotalRefBean;

public interface WalletContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getTotalRefSuccess(TotalRefBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getTotalRef(String oid, String created, String sign, String ouid);
    }
}
