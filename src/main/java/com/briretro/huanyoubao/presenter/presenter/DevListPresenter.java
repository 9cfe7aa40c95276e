/*
 * Loads the device list: getDevs forwards its four values to RetrofitHelper, runs the request on
 * RxJava's IO scheduler and hands the DevListBean to the view's getDevsSuccess on the Android main
 * thread. Errors are logged and shown through noNetWork, and the subscription is passed to the
 * inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.presenter.contract.DevListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevListPresenter extends RxPresenter<DevListContract.View> implements DevListContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(DevListPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DevListPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDevs(String oid, String created, String sign, String appuid) {
        // Calling getDevs again starts a second, independent request, because nothing in this
        // method cancels an earlier one.
        Subscription rxSubscription = mRetrofitHelper.getDevs(oid, created, sign, appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevListBean>() {
                    // Nothing to do on completion, since the list already arrived in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs and reports any error; when both messages are "x", the view gets
                        // "x--x".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(DevListBean devListBean) {
                        mView.getDevsSuccess(devListBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
