/*
 * checkUpdate takes no arguments and answers with CheckUpdateBean. update takes an int devType and
 * answers with DevUpdateBean. Failures reach the view through noNetWork with a String.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.CheckUpdateBean;
import com.briretro.huanyoubao.model.bean.DevUpdateBean;

public interface MiFiUpgradeContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkUpdate();
        void update(int devType);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void checkUpdateSuccess(CheckUpdateBean checkUpdateBean);
        void updateSuccess(DevUpdateBean devUpdateBean);
    }
}
