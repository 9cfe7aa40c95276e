/*
 * Loads the product list for the shop screen. getPdts sends the request through the injected
 * RetrofitHelper on the IO scheduler and returns to the Android main thread for the callbacks. A
 * PdtsListBean goes to mView.getPdtsSuccess, any error goes as joined text to mView.noNetWork, and
 * the subscription is handed to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.PdtsListBean;
import com.briretro.huanyoubao.presenter.contract.ShopContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPresenter extends RxPresenter<ShopContract.View> implements ShopContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(ShopPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShopPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getPdts(String oid, String created, String sign, String orgid) {
        // orgid is the only request-specific value, sent with the unchanged oid, created and sign.
        // Repeated calls start separate requests, and nothing here cancels an earlier one.
        Subscription rxSubscription = mRetrofitHelper.getPdts(oid, created, sign, orgid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PdtsListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error with no message appears as "null--null" in both the log and the
                        // view.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(PdtsListBean pdtsListBean) {
                         // The list bean reaches the view as received, and an empty list is not
                         // treated differently here.
                         mView.getPdtsSuccess(pdtsListBean);
                    }
                });
        // Hands the subscription to addSubscrebe so the request is held by the base class.
        addSubscrebe(rxSubscription);
    }
}
