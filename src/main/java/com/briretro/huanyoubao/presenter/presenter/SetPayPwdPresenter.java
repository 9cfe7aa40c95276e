/*
 * Checks a payment password with the server for the pay-password screen. checkPayPass sends the
 * request through the injected RetrofitHelper on the IO scheduler and delivers the outcome on the
 * Android main thread. A response bean goes to mView.checkPayPassSuccess, any error goes as text
 * to mView.noNetWork, and the Subscription is handed to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.CheckPayPassBean;
import com.briretro.huanyoubao.presenter.contract.SetPayPwdContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdPresenter extends RxPresenter<SetPayPwdContract.View> implements SetPayPwdContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(SetPayPwdPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SetPayPwdPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void checkPayPass(String oid, String created, String sign, String appuid, String paypsw) {
        // paypsw is sent with appuid exactly as given, with no hashing or checking in this
        // presenter. The common oid, created and sign fields are passed through unchanged.
        Subscription rxSubscription = mRetrofitHelper.checkPayPass(oid,created,sign,appuid,paypsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckPayPassBean>() {
                    // Nothing to do on completion, because the bean was already delivered in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log and the view get the same joined text, for example "null--null"
                        // when the exception carries no message.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(CheckPayPassBean checkPayPassBean) {
                        // Whether the password matched is read from the bean by the view, and this
                        // presenter never looks inside it.
                        mView.checkPayPassSuccess(checkPayPassBean);
                    }
                });
        // Registers the subscription with the base class so the running request stays referenced.
        addSubscrebe(rxSubscription);
    }
}
