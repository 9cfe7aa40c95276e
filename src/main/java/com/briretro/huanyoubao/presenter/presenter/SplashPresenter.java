/*
 * Asks the server for version information while the splash screen is shown. getVersion runs the
 * request on the IO scheduler through the injected RetrofitHelper and switches to the Android main
 * thread before calling back. A CheckVersionBean goes to mView.getVersionSuccess, any error goes
 * as joined text to mView.noNetWork, and the subscription is handed to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.presenter.contract.SplashContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(SplashPresenter.class);
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public SplashPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getVersion(String oid, String created, String sign, String type, String orgid) {
        // Builds the same request as SettingPresenter.getVersion, with type and orgid passed
        // alongside the common fields unchanged.
        Subscription rxSubscription = mRetrofitHelper.getVersion(oid, created, sign, type, orgid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckVersionBean>() {
                    // Completion is ignored, because the view already has the bean from onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The joined error text reaches noNetWork for any failure, so the view
                        // cannot tell a network fault from other errors.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                         // The view receives the bean as is and decides what to do with the
                         // version it carries.
                         mView.getVersionSuccess(checkVersionBean);
                    }
                });
        // Registers the subscription with the base class so the request is kept referenced.
        addSubscrebe(rxSubscription);
    }
}
