package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.PdtsListBean;

/**
 * Product-list contract. getPdts adds orgid to the shared arguments and answers through
 * getPdtsSuccess.
 */
public interface ShopContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getPdtsSuccess(PdtsListBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPdts(String oid, String created, String sign, String orgid);
    }
}
