/*
 * Runs three address requests: a lookup by address id, an add and an edit. Each passes its
 * arguments unchanged to the matching RetrofitHelper method. Every request is subscribed on the IO
 * scheduler and observed on the Android main thread, so View callbacks run on the main thread. All
 * three share noNetWork for failures and differ only in their success callback. Each Subscription
 * is handed to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AddAddrBean;
import com.briretro.huanyoubao.model.bean.AddrByIdBean;
import com.briretro.huanyoubao.model.bean.EditAddrBean;
import com.briretro.huanyoubao.presenter.contract.AddAddressContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressPresenter extends RxPresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(AddAddressPresenter.class);
    /**
     * Set once by the injected constructor and shared by all three requests. Each call starts its
     * own subscription, and nothing here cancels an earlier call when a new one starts.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddAddressPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getAddrById(String oid, String created, String sign, String addressId) {
        Subscription subscription = mRetrofitHelper.getAddrById(oid, created, sign, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddrByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // A Throwable whose message is null still yields the text null--null,
                        // because Java string concatenation prints null.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AddrByIdBean addrByIdBean) {
                        mView.getAddrByIdSuccess(addrByIdBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void addAddr(String oid, String created, String sign, String appuid, String mobile, String uname, String isdefault, String areaid, String address) {
        Subscription subscription = mRetrofitHelper.addAddr(oid, created, sign, appuid, mobile, uname, isdefault, areaid, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddAddrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AddAddrBean addAddrBean) {
                        mView.addAddrSuccess(addAddrBean);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void editAddr(String oid, String created, String sign, String appuid, String mobile, String uname, String isdefault, String areaid, String address, String addressId) {
        // addressId goes last, after the fields that addAddr also sends. Because every parameter
        // is a String, swapping the argument order would send the wrong values without a compile
        // error.
        Subscription subscription = mRetrofitHelper.editAddr(oid, created, sign, appuid, mobile, uname, isdefault, areaid, address, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditAddrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(EditAddrBean editAddrBean) {
                        mView.editAddrSuccess(editAddrBean);
                    }
                });
        addSubscrebe(subscription);
    }
}
