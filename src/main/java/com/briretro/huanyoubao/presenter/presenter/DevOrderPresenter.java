/*
 * Fetches device orders: getDevOrders passes its four values to RetrofitHelper, runs the call on
 * RxJava's IO scheduler and delivers the DevOrdersBean to getDevOrdersSuccess on the Android main
 * thread. Any failure is logged and reported through noNetWork, and the subscription is handed to
 * the inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.DevOrdersBean;
import com.briretro.huanyoubao.presenter.contract.DevOrderContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevOrderPresenter extends RxPresenter<DevOrderContract.View> implements DevOrderContract.Presenter {
    public static final String TAG=LogUtil.makeLogTag(DevOrderPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DevOrderPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDevOrders(String oid, String created, String sign, String appuid) {
        // observeOn switches the callbacks below to the main thread; without it they would run on
        // an IO thread and touch the view off the UI thread.
        Subscription rxSubscription=mRetrofitHelper.getDevOrders(oid, created, sign, appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevOrdersBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, network or not, becomes one text for noNetWork.
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(DevOrdersBean devOrdersBean) {
                        mView.getDevOrdersSuccess(devOrdersBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
