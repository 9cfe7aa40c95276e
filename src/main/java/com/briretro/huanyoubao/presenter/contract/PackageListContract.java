package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.PkgsListBean;

/**
 * Package-list contract. getPkgs adds areaid and orgid, both passed as strings.
 */
public interface PackageListContract {
    interface View extends BaseContract.BaseView {
        void noNetWork(String message);

        void getPkgsSuccess(PkgsListBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPkgs(String oid, String created, String sign, String areaid, String orgid);
    }
}
