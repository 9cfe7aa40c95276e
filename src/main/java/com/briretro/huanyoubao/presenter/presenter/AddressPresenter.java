/*
 * Drives the address screen: each of its three methods sends one request through RetrofitHelper,
 * runs it on RxJava's IO scheduler and delivers the result to the inherited mView on the Android
 * main thread. A successful response goes to a view callback specific to that method, while any
 * error is logged and passed to noNetWork as a single text. Each subscription is handed to the
 * inherited addSubscrebe. The methods share no state besides mRetrofitHelper and mView, so they
 * can be called in any order and several requests may be in flight at once.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.ChangeDefAddrBean;
import com.briretro.huanyoubao.model.bean.DelAddrBean;
import com.briretro.huanyoubao.presenter.contract.AddressContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter{
    /**
     * Log tag built from the class and used by the error logs below.
     */
    public static final String TAG=LogUtil.makeLogTag(AddressPresenter.class);
    /**
     * Set once by the injected constructor, and each request method calls through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddressPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
    @Override
    public void getAddr(String oid,String created,String sign, String appuid) {
        // The four values go to RetrofitHelper unchanged; subscribeOn puts the call on the IO
        // scheduler and observeOn moves every callback to the main thread, so the view is only
        // touched on the UI thread.
        Subscription rxSubscription = mRetrofitHelper.getAddr(oid,created,sign,appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddrListBean>() {
                    // Completion needs no handling, because the result has already arrived in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, ends here: the view gets the
                        // localized message and the message joined by "--", for example
                        // "timeout--timeout". A null message prints as "null".
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(AddrListBean addrListBean) {
                        mView.getAddrSuccess(addrListBean);
                    }
                });
        // Hands the subscription to the base class rather than dropping it.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void setDefAddr(String oid, String created, String sign, String appuid,String addressId) {
        // Same pipeline as getAddr with addressId added, and the response reaches
        // setDefAddrSuccess.
        Subscription rxSubscription=mRetrofitHelper.setDefAddr(oid, created, sign, appuid, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDefAddrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDefAddrBean changeDefAddrBean) {
                        mView.setDefAddrSuccess(changeDefAddrBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void delAddr(String oid, String created, String sign, String appuid,String addressId) {
        // Same pipeline again: the DelAddrBean goes to delAddrSuccess and errors go to noNetWork.
        Subscription rxSubscription=mRetrofitHelper.delAddr(oid, created, sign, appuid, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DelAddrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(DelAddrBean delAddrBean) {
                        mView.delAddrSuccess(delAddrBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
