/*
 * Handles the device screen: listing the devices for an app user, fetching one device's info, and
 * sending new initdev and hidessid values. Each method builds a RetrofitHelper observable,
 * subscribes on the IO scheduler, observes on the main thread, and forwards the result to a
 * matching success callback on mView. getDevInfo reports errors through showError, while the other
 * three use noNetWork. Every subscription is registered through addSubscrebe. The methods share
 * only mRetrofitHelper and the view, so they can be called in any order.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.DevInfoBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.presenter.contract.MiFiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiPresenter extends RxPresenter<MiFiContract.View>
        implements MiFiContract.Presenter {

    /**
     * The tag is derived from MiFiContract.class and labels every LogUtil.e call below.
     */
    public static final String TAG = LogUtil.makeLogTag(MiFiContract.class);

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MiFiPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDevs(String oid, String created, String sign, String appuid) {
        Subscription rxSubscription = mRetrofitHelper.getDevs(
                 oid,
                 created,
                 sign,
                 appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs both messages joined by "--". An exception with message "timeout"
                        // and no getLocalizedMessage override logs "timeout--timeout".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(DevListBean devListBean) {
                        // The DevListBean reaches the view as returned, with no filtering of the
                        // list here.
                        mView.getDevsSuccess(devListBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getDevInfo(String key) {
        // A failure is logged and reported through showError, which ends the refresh.
        Subscription rxSubscription = mRetrofitHelper.getDevInfo(
                key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.showError(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(DevInfoBean devInfoBean) {
                        // The DevInfoBean is handed to getDevInfoSuccess as received.
                        mView.getDevInfoSuccess(devInfoBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void setDevInitDev(int initdev) {
        Subscription rxSubscription = mRetrofitHelper.setDevInitDev(
                initdev)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDevInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDevInfoBean changeDevInfoBean) {
                        // setDevInitDevSuccess gets only the response. Unlike customMode in
                        // MiFiCmodePresenter, the value that was sent is not passed back.
                        mView.setDevInitDevSuccess(changeDevInfoBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void setDevHide(int hidessid) {
        Subscription rxSubscription = mRetrofitHelper.setDevHide(
                hidessid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDevInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDevInfoBean changeDevInfoBean) {
                        // The view receives the ChangeDevInfoBean without the hidessid value that
                        // was requested.
                        mView.setDevHideSuccess(changeDevInfoBean);
                    }
                });
        // Registers the subscription with RxPresenter, as every method in this class does.
        addSubscrebe(rxSubscription);
    }
}
