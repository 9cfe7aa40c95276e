/*
 * Presenter for the wallet detail screen: getURebCdr fetches a URebCdrBean through RetrofitHelper
 * on an IO thread and delivers the result to the attached view on the Android main thread, through
 * getURebCdrSuccess or, on any error, through noNetWork. The subscription is handed to the
 * RxPresenter base through addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.URebCdrBean;
import com.briretro.huanyoubao.presenter.contract.WalletDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletDetailPresenter extends RxPresenter<WalletDetailContract.View> implements WalletDetailContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(WalletDetailPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WalletDetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getURebCdr(final String oid, String created, String sign, String appuid, String type) {
        // Subscribing starts the request at once; Schedulers.io() keeps the network call off the
        // main thread, and observeOn moves the callbacks back to it so the view can update widgets
        // directly.
        Subscription rxSubscription = mRetrofitHelper.getURebCdr(oid, created, sign, appuid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<URebCdrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same text, the localized message and the message joined by "--", is
                        // both logged and passed to the view.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(URebCdrBean urebCdrBean) {
                        mView.getURebCdrSuccess(urebCdrBean);
                    }
                });
        // Hands the subscription to the RxPresenter base instead of dropping it, so the base can
        // manage it.
        addSubscrebe(rxSubscription);
    }
}
