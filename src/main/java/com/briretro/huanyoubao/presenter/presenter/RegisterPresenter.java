/*
 * Drives the sign-up screen's three network calls: asking for an SMS code, registering and logging
 * in. Each call goes through the injected RetrofitHelper. Each method follows one pattern: it
 * builds the request, runs it on the IO scheduler, switches back to the Android main thread, and
 * forwards either the response bean to a matching success method on mView or a joined error text
 * to mView.noNetWork. The resulting Subscription is handed to addSubscrebe. The methods share only
 * the helper and the view, so nothing here fixes their order or stops two requests from running at
 * once.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.RegisterBean;
import com.briretro.huanyoubao.presenter.contract.RegisterContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(RegisterPresenter.class);
    /**
     * Set once by the injected constructor and read by every request. It is never null-checked, so
     * a null here fails on the first call.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject

    public RegisterPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void acqSms(String oid, String created, String sign, String phone) {
        // oid, created and sign are passed through unchanged with the phone, and this presenter
        // neither builds nor checks them. subscribeOn puts the network work on the IO scheduler,
        // and observeOn runs the callbacks below on the main thread, where mView is touched.
        Subscription rxSubscription = mRetrofitHelper.acqSms(oid, created, sign, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AcqSmsBean>() {
                    // Completion does nothing, because the result has already reached the view in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is getLocalizedMessage and getMessage joined by "--". An
                        // exception whose message is "timeout" and that does not override
                        // getLocalizedMessage gives "timeout--timeout" in both the log and the
                        // view. An exception with no message gives "null--null". Any error the
                        // request signals ends up in noNetWork, not only connectivity failures.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AcqSmsBean acqSmsBean) {
                        // The bean is passed on as received, and any result code inside it is left
                        // for the view to read.
                        mView.acqSmsSuccess(acqSmsBean);
                    }
                });
        // Without handing the subscription to addSubscrebe, nothing would keep a reference to the
        // running request.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void register(String oid, String created, String sign, String phone, String password, String code, String referphone) {
        // Uses the same pipeline as acqSms. All seven strings, including the SMS code and the
        // referrer phone, go to the helper unchanged, and an empty referphone gets no special
        // handling here.
        Subscription rxSubscription = mRetrofitHelper.register(oid, created, sign, phone, password, code, referphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        mView.registerSuccess(registerBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void login(String oid, String created, String sign, String phone, String password) {
        // Login uses the same threading and error path, and a success goes to loginSuccess.
        Subscription rxSubscription = mRetrofitHelper.login(oid, created, sign, phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.loginSuccess(loginBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
