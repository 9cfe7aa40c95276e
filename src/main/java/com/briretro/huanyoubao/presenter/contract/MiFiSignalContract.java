package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeOperatorBean;
import com.briretro.huanyoubao.model.bean.DevStateBean;

public interface MiFiSignalContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * operator is echoed back to setOperatorSuccess so the view can show the one it asked
         * for. All values are Strings.
         */
        void setOperator(String oid, String created, String sign, String appuid, String devid, String operator);
        /**
         * Shares appuid and devid with setOperator but answers with DevStateBean, whose
         * values all arrive as Strings.
         */
        void getDevState(String oid, String created, String sign, String appuid, String devid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void setOperatorSuccess(ChangeOperatorBean changeOperatorBean, String operatorMode);
        void getDevStateSuccess(DevStateBean devStateBean);
    }
}
