/*
 * Backs a two-step phone check on the pay-password path. acqSms asks the server to send an SMS
 * code, and checkCode submits a phone together with the code the user typed. Both go through the
 * injected RetrofitHelper, run on the IO scheduler and report back on the Android main thread,
 * either to acqSmsSuccess and checkCodeSuccess or, on any error, to noNetWork with the joined
 * message text. Nothing here enforces that checkCode follows acqSms; the caller decides the order,
 * and each subscription is passed to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.CheckCodeBean;
import com.briretro.huanyoubao.presenter.contract.SetPayPwdRexPhoneContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdRexPhonePresenter extends RxPresenter<SetPayPwdRexPhoneContract.View> implements SetPayPwdRexPhoneContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(SetPayPwdRexPhonePresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SetPayPwdRexPhonePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void acqSms(String oid, String created, String sign, String phone) {
        // Sends the same request as RegisterPresenter.acqSms but reports to this screen's view.
        Subscription rxSubscription = mRetrofitHelper.acqSms(oid, created, sign, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AcqSmsBean>() {
                    // Completion is ignored, because onNext has already passed the bean on.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is the localized message and the plain message joined by "--",
                        // so a message-less exception shows as "null--null".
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

    @Override
    public void checkCode(String oid, String created, String sign, String phone, String code) {
       // The phone and code are sent as typed. This presenter keeps no record of which phone was
       // sent an SMS, so it cannot check that the two match.
       Subscription rxSubscription = mRetrofitHelper.checkCode(oid, created, sign, phone, code)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<CheckCodeBean>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                       mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                   }

                   @Override
                   public void onNext(CheckCodeBean checkCodeBean) {
                          // The server's verdict stays inside the bean, and the view decides what
                          // a failed code means.
                          mView.checkCodeSuccess(checkCodeBean);
                   }
               });
       // Without this, no reference to the checkCode request would be kept after the method
       // returns.
       addSubscrebe(rxSubscription);
    }
}
