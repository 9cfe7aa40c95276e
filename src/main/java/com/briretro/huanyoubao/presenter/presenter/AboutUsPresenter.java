/*
 * Fetches the aboutus result with oid, created and sign and forwards it to the View. The request
 * is subscribed on the RxJava IO scheduler and observed on the Android main thread, so both View
 * callbacks run on the main thread. The Subscription is handed to addSubscrebe from RxPresenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AboutusBean;
import com.briretro.huanyoubao.presenter.contract.AboutUsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(AboutUsPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AboutUsPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void aboutus(String oid, String created, String sign) {
        Subscription subscription = mRetrofitHelper.aboutus(oid, created, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AboutusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // The text joins getLocalizedMessage and getMessage with "--"; under
                        // Throwable's defaults a message of timeout gives timeout--timeout, and a
                        // null message gives null--null.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AboutusBean aboutusBean) {
                        mView.aboutusSuccess(aboutusBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
