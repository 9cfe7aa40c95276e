/*
 * The presenter declares no methods, and the view handles only noNetWork, which takes a String
 * message.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;

public interface MainContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
    }
}
