/*
 * Changes the device's Wi-Fi SSID through RetrofitHelper and reports the result to the attached
 * view. setDevSSID runs the helper's request on the io scheduler and delivers results on the
 * Android main thread. It forwards each ChangeDevInfoBean to setDevSSIDSuccess and passes the
 * subscription to the inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.presenter.contract.MiFiSSIDContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiSSIDPresenter extends RxPresenter<MiFiSSIDContract.View> implements MiFiSSIDContract.Presenter{
    private RetrofitHelper mRetrofitHelper;

    public static final String TAG = LogUtil.makeLogTag(MiFiSSIDPresenter.class);
    @Inject
    public MiFiSSIDPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }
    @Override
    public void setDevSSID(String wifiSSID) {
        Subscription subscribe = mRetrofitHelper.setDevSSID(wifiSSID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDevInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same text is logged and shown. Throwable's default
                        // getLocalizedMessage returns getMessage, so a "timeout" error becomes
                        // "timeout--timeout" and one with no message becomes "null--null".
                        LogUtil.e(MiFiSSIDPresenter.TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDevInfoBean changeDevInfoBean) {
                        mView.setDevSSIDSuccess(changeDevInfoBean);
                    }
                });
        addSubscrebe(subscribe);
    }
}
