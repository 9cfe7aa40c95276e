/*
 * Sends four device requests through RetrofitHelper: list devices, bind, unbind and set the
 * default. Each uses the same chain. The observable is subscribed on the io scheduler and its
 * callbacks are observed on the Android main thread. A result goes to the matching success method
 * on the view, and any error is logged and passed to noNetWork. Every Subscription is handed to
 * addSubscrebe from RxPresenter. The callbacks dereference mView, which is inherited from
 * RxPresenter, so it has to be set by the time a result or error is delivered.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.BoundDevBean;
import com.briretro.huanyoubao.model.bean.ChangeDefDevBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.model.bean.UnBoundDevBean;
import com.briretro.huanyoubao.presenter.contract.MyMiFiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMiFiPresenter  extends RxPresenter<MyMiFiContract.View>implements MyMiFiContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(MyMiFiPresenter.class);
    /**
     * Set once by the injected constructor and shared by all four request methods.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyMiFiPresenter(RetrofitHelper retrofitHelper){
        mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getDevs(String oid, String created, String sign, String appuid) {
        // subscribeOn moves the subscription work onto the io scheduler, and observeOn delivers
        // onNext and onError on the main thread so they can touch the view. Without observeOn, the
        // view callbacks would run on an io thread.
        Subscription rxSubscription = mRetrofitHelper.getDevs(oid,created,sign,appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevListBean>() {
                    // Left empty, so the view learns of success only through onNext and is never
                    // told that the stream has ended.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Joins the localized message, "--" and the plain message. Throwable's
                        // default getLocalizedMessage returns getMessage, so an error with message
                        // "timeout" gives "timeout--timeout", and a null message gives
                        // "null--null".
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(DevListBean devListBean) {
                        mView.getDevsSuccess(devListBean);
                    }
                });
        // Gives the Subscription to RxPresenter so the presenter keeps a handle to the request
        // that is running.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void boundDev(String oid, String created, String sign, String appuid, String devid) {
        // Same chain as getDevs with devid added. A response delivers the BoundDevBean to
        // boundDevSuccess, and a failure goes to noNetWork with the same joined message.
        Subscription rxSubscription = mRetrofitHelper.boundDev(oid,created,sign,appuid,devid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoundDevBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(BoundDevBean boundDevBean) {
                        mView.boundDevSuccess(boundDevBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void unBoundDev(String oid, String created, String sign, String appuid, String devid) {
        // Same chain again for unbinding. The UnBoundDevBean goes to unBoundDevSuccess.
        Subscription rxSubscription = mRetrofitHelper.unBoundDev(oid,created,sign,appuid,devid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnBoundDevBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(UnBoundDevBean unBoundDevBean) {
                        mView.unBoundDevSuccess(unBoundDevBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void setDefault(String oid, String created, String sign, String appuid, String devid) {
        // Same chain for setting the default device. The ChangeDefDevBean goes to
        // setDefaultSuccess.
        Subscription rxSubscription = mRetrofitHelper.setDefault(oid,created,sign,appuid,devid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDefDevBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDefDevBean changeDefDevBean) {
                        mView.setDefaultSuccess(changeDefDevBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
