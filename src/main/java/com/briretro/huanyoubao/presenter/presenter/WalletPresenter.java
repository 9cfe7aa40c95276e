/*
 * Presenter for the wallet screen: getTotalRef requests a TotalRefBean through RetrofitHelper on
 * an IO thread and reports it to the attached view on the Android main thread, either through
 * getTotalRefSuccess or, on any error, through noNetWork. The resulting subscription is handed to
 * the RxPresenter base.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.TotalRefBean;
import com.briretro.huanyoubao.presenter.contract.WalletContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenter extends RxPresenter<WalletContract.View> implements WalletContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(WalletPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WalletPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getTotalRef(final String oid, String created, String sign, String appuid) {
        // Subscribing starts the request immediately; subscribeOn keeps the network call off the
        // main thread, and observeOn brings onNext and onError back to it for view updates.
        Subscription rxSubscription = mRetrofitHelper.getTotalRef(oid, created, sign, appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TotalRefBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors of every kind, not only lost connectivity, go to noNetWork with
                        // the two messages joined by "--".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(TotalRefBean totalRefBean) {
                        mView.getTotalRefSuccess(totalRefBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
