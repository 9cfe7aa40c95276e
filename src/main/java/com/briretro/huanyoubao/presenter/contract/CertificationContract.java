package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AuthCeleBean;
import com.briretro.huanyoubao.model.bean.UpImageBean;

import okhttp3.MultipartBody;

public interface CertificationContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * All the identity and address details go as Strings in one call, separate from the image
         * upload.
         */
        void authCele(String appuid, String token, String realName, String revId, String bankcard, String province, String city, String address);
        /**
         * file is an OkHttp multipart part that the caller builds. tag travels beside it as a
         * plain String.
         */
        void upImage(String appuid, String token, String tag, MultipartBody.Part file);
    }

    interface View extends BaseContract.BaseView {
        void noNetWork(String e);
        void authCeleSuccess(AuthCeleBean authCeleBean);
        void upImageSuccess(UpImageBean upImageBean);
    }
}
