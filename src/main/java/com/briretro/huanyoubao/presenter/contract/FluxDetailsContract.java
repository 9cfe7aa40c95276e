package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.MyPkgsListBean;

public interface FluxDetailsContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Answers with MyPkgsListBean, whose remain and remin may hold "--". devid is a String
         * here.
         */
        void getMyPkgs(String oid, String created, String sign, String devid);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void getMyPkgsSuccess(MyPkgsListBean myPkgsListBean);
    }
}
