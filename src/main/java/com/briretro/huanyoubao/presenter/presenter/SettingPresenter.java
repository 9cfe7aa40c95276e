/*
 * Fetches app version information for the settings screen. getVersion passes the request fields
 * through the injected RetrofitHelper, runs the call on the IO scheduler and reports back on the
 * Android main thread. A CheckVersionBean goes to mView.getVersionSuccess, any error goes as
 * joined text to mView.noNetWork, and the subscription is handed to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.presenter.contract.SettingContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(SettingPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getVersion(String oid, String created, String sign, String type, String orgid) {
        // type and orgid are sent alongside the common oid, created and sign fields unchanged.
        // This is the same call SplashPresenter.getVersion makes, differing only in the view it
        // reports to.
        Subscription rxSubscription = mRetrofitHelper.getVersion(oid, created, sign, type, orgid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckVersionBean>() {
                    // Nothing happens on completion, because the bean has already been handed over
                    // in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the log line and the view receive the localized message and the
                        // message joined by "--".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                         // Any comparison against the installed version is left to the view, since
                         // the bean is passed on untouched.
                         mView.getVersionSuccess(checkVersionBean);
                    }
                });
        // Keeps the request's subscription with the base class rather than dropping it here.
        addSubscrebe(rxSubscription);
    }
}
