/*
 * Backs the forgotten-password screen with three independent requests: sending an SMS code,
 * setting a new password, and logging in. Each method forwards its strings to the RetrofitHelper
 * method of the same name and runs the call on the IO scheduler. The bean is passed on the main
 * thread to the matching success callback, and every failure goes to noNetWork as a joined error
 * text. The class does not make one call wait on another, so any order between them, such as
 * requesting a code before upPass, is left to the caller. Every subscription is passed to the
 * inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.UpPassBean;
import com.briretro.huanyoubao.presenter.contract.ForgetContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPresenter extends RxPresenter<ForgetContract.View> implements ForgetContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(ForgetPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ForgetPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Sends phone with the common oid, created and sign fields; the returned AcqSmsBean reaches
     * acqSmsSuccess unchanged.
     */
    @Override
    public void acqSms(String oid, String created, String sign, String phone) {
        Subscription rxSubscription = mRetrofitHelper.acqSms(oid, created, sign, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AcqSmsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same reporting as the other handlers: for a throwable with message
                        // "refused" the view gets "refused--refused", and one with no message
                        // gives "null--null".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AcqSmsBean acqSmsBean) {
                        mView.acqSmsSuccess(acqSmsBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Forwards phone, password and code in that order after the common fields. Since all are
     * Strings, putting the SMS code in the password slot would compile and be sent as is.
     */
    @Override
    public void upPass(String oid, String created, String sign, String phone, String password, String code) {
        Subscription rxSubscription = mRetrofitHelper.upPass(oid, created, sign, phone, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpPassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    // Fires once per emitted response. Because onCompleted is empty, this call is
                    // the only success signal the view receives.
                    @Override
                    public void onNext(UpPassBean upPassBean) {
                        mView.upPassSuccess(upPassBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Login from this screen, so the user can sign in right after resetting the password; it
     * forwards phone and password unchanged.
     */
    @Override
    public void login(String oid, String created, String sign, String phone, String password) {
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
        // Registered like the other two, so all three requests of this presenter are tracked by
        // the same base-class collection.
        addSubscrebe(rxSubscription);
    }
}
