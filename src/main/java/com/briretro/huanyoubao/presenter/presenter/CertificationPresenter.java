/*
 * Drives the certification screen: upImage sends one multipart file part and authCele sends the
 * identity fields, each through RetrofitHelper. Both run the request on RxJava's IO scheduler and
 * deliver results on the Android main thread. Success goes to a matching view callback, while any
 * error is logged and shown through noNetWork. The two calls share no state, so the code imposes
 * no order between them, and each subscription goes to the inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AuthCeleBean;
import com.briretro.huanyoubao.model.bean.UpImageBean;
import com.briretro.huanyoubao.presenter.contract.CertificationContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationPresenter extends RxPresenter<CertificationContract.View> implements CertificationContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(CertificationPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CertificationPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void upImage(String oid, String created, String sign, MultipartBody.Part file) {
        // The file part is forwarded as given and the helper decides how it is sent; the
        // UpImageBean response goes to upImageSuccess.
        Subscription rxSubscription = mRetrofitHelper.upImage(oid, created, sign, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors of any kind are logged and passed to the view as the localized
                        // message and the message joined by "--".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(UpImageBean upImageBean) {
                        mView.upImageSuccess(upImageBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void authCele(String oid, String created, String sign, String uname, String idcard, String imgface, String imgobv,String appuid) {
        // All eight strings pass through unchanged, and the AuthCeleBean reaches authCeleSuccess
        // on the main thread.
        Subscription rxSubscription = mRetrofitHelper.authCele(oid, created, sign, uname, idcard, imgface, imgobv,appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthCeleBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AuthCeleBean authCeleBean) {
                        mView.authCeleSuccess(authCeleBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
