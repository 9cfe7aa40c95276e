/*
 * Sends the login request for the login screen. login forwards the credentials together with the
 * oid, created and sign values to RetrofitHelper, runs the call on the IO scheduler, and hands the
 * LoginBean or an error message to the view on the main thread. The subscription is registered
 * with RxPresenter through addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.presenter.contract.LoginContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(LoginPresenter.class);

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void login(String oid, String created, String sign, String phone, String password) {
        // Arguments are passed on unchanged; nothing here checks that phone or password is
        // non-empty.
        Subscription rxSubscription = mRetrofitHelper.login(
                 oid,
                 created,
                 sign,
                 phone,
                 password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the localized and plain messages joined by "--", for
                        // example "timeout--timeout" when getLocalizedMessage isn't overridden.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // The error reaches noNetWork, whatever its cause.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        mView.loginSuccess(loginBean);
                    }
                });
        // Registers the subscription with RxPresenter. This class keeps no reference of its own.
        addSubscrebe(rxSubscription);
    }

}
