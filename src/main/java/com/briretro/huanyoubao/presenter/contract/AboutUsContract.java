package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AboutusBean;

/**
 * The view gets either aboutusSuccess or noNetWork with a String. All arguments are Strings.
 */
public interface AboutUsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void aboutus(String oid, String created, String sign);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void aboutusSuccess(AboutusBean aboutusBean);
    }
}
