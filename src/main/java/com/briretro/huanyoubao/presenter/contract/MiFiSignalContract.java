package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.ChangeOperatorBean;
import com.briretro.huanyoubao.model.bean.DevStateBean;

public interface MiFiSignalContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * operatorMode is echoed back to setOperatorSuccess so the view can show the mode it asked
         * for. All values are Strings.
         */
        void setOperator(String appuid, String token, String devid, String operatorMode, String signalMode, String smsnum);
        /**
         * Shares signalMode and smsnum with setOperator but answers with DevStateBean, whose
         * values all arrive as Strings.
         */
        void getDevState(String appuid, String token, String devid, String signalMode, String smsnum);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void setOperatorSuccess(ChangeOperatorBean changeOperatorBean, String operatorMode);
        void getDevStateSuccess(DevStateBean devStateBean);
    }
}
