/*
 * Requests the main info data for the package view through RetrofitHelper. mainInfo subscribes on
 * the io scheduler and observes on the Android main thread. It forwards the MainInfoBean to
 * getMainInfoSuccess, or logs the error and sends the joined message to noNetWork. The
 * Subscription is handed to addSubscrebe from RxPresenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.MainInfoBean;
import com.briretro.huanyoubao.presenter.contract.PackageContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackagePresenter extends RxPresenter<PackageContract.View>implements PackageContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(PackagePresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PackagePresenter(RetrofitHelper retrofitHelper){
        mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void mainInfo(String oid, String created, String sign) {
        // Only oid, created and sign are sent. The response reaches the view through onNext alone,
        // since onCompleted is empty.
        Subscription rxSubscription = mRetrofitHelper.mainInfo(oid,created,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message joins both texts with "--". For example, "timeout" produces
                        // "timeout--timeout" under the default getLocalizedMessage.
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(MainInfoBean mainInfoBean) {
                        mView.getMainInfoSuccess(mainInfoBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
