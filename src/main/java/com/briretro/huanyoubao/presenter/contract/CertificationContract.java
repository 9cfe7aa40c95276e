package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AuthCeleBean;
import com.briretro.huanyoubao.model.bean.UpImageBean;

import okhttp3.MultipartBody;

public interface CertificationContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * All identity details and image paths go as Strings in one call, separate from the image
         * upload.
         */
        void authCele(String oid, String created, String sign, String uname, String idcard, String imgface, String imgobv, String appuid);
        /**
         * file is an OkHttp multipart part that the caller builds. oid, created and sign travel
         * beside it as plain Strings.
         */
        void upImage(String oid, String created, String sign, MultipartBody.Part file);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void authCeleSuccess(AuthCeleBean authCeleBean);
        void upImageSuccess(UpImageBean upImageBean);
    }
}
