/*
 * Submits the payment password: setPayPass forwards its five values through RetrofitHelper, runs
 * the request on RxJava's IO scheduler and delivers the SetPayPassBean to the view's
 * setPayPassSuccess on the Android main thread. Any error is logged and passed to noNetWork, and
 * the subscription goes to the inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.SetPayPassBean;
import com.briretro.huanyoubao.presenter.contract.ConfirmPayPwdContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmPayPwdPresenter extends RxPresenter<ConfirmPayPwdContract.View>implements ConfirmPayPwdContract.Presenter {
    public static final String TAG=LogUtil.makeLogTag(ConfirmPayPwdPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ConfirmPayPwdPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void setPayPass(String oid, String created, String sign, String appuid, String paypsw) {
        // paypsw is passed on exactly as received, because this method does no checking of its
        // own.
        Subscription rxSubscription = mRetrofitHelper.setPayPass(oid, created, sign, appuid, paypsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SetPayPassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, not only network ones, is logged under TAG and handed to
                        // noNetWork as the localized message plus "--" plus the message.
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(SetPayPassBean setPayPassBean) {
                        mView.setPayPassSuccess(setPayPassBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
