/*
 * Switches the device's SIM mode through RetrofitHelper and reports back to the attached view.
 * setDevSimMode starts the request on the io scheduler and observes it on the Android main thread.
 * It sends each ChangeDevInfoBean plus the requested mode to setDevSimModeSuccess, sends failures
 * to noNetWork, and passes the subscription to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.presenter.contract.MiFiSimModeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiSimModePresenter extends RxPresenter<MiFiSimModeContract.View> implements MiFiSimModeContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    public static final String TAG = LogUtil.makeLogTag(MiFiSimModePresenter.class);

    @Inject
    public MiFiSimModePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void setDevSimMode(final int mode) {
        Subscription subscribe = mRetrofitHelper.setDevSimMode(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDevInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(MiFiSimModePresenter.TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDevInfoBean changeDevInfoBean) {
                        mView.setDevSimModeSuccess(changeDevInfoBean, mode);
                    }
                });
        // The Subscription is a local variable, so this call is the only place it is handed on.
        addSubscrebe(subscribe);
    }
}
