/*
 * Checks for an update and starts an update request of a given type, reporting to the attached
 * view through RetrofitHelper requests. checkUpdate and update share one pattern: the request runs
 * on the io scheduler and results arrive on the Android main thread. Success beans go to
 * checkUpdateSuccess or updateSuccess, and failures go to noNetWork with the error text. The two
 * calls are independent: this class does not require checkUpdate before update, and it passes each
 * subscription to addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.CheckUpdateBean;
import com.briretro.huanyoubao.model.bean.DevUpdateBean;
import com.briretro.huanyoubao.presenter.contract.MiFiUpgradeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiUpgradePresenter extends RxPresenter<MiFiUpgradeContract.View> implements MiFiUpgradeContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    public static final String TAG = LogUtil.makeLogTag(MiFiUpgradePresenter.class);

    @Inject
    public MiFiUpgradePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }
    @Override
    public void checkUpdate() {
        Subscription subscribe = mRetrofitHelper.checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckUpdateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null message yields "null--null", because string concatenation prints
                        // null.
                        LogUtil.e(MiFiUpgradePresenter.TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(CheckUpdateBean checkUpdateBean) {
                        mView.checkUpdateSuccess(checkUpdateBean);
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void update(int type) {
        // type is passed to the helper unchanged; the presenter checks no range and, unlike the
        // mode in setDevSimMode, does not hand it back with the reply.
        Subscription subscribe = mRetrofitHelper.update(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevUpdateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(MiFiUpgradePresenter.TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(DevUpdateBean devUpdateBean) {
                            mView.updateSuccess(devUpdateBean);
                    }
                });
        // Each call subscribes again, so two calls to update give two separate subscriptions.
        addSubscrebe(subscribe);
    }
}
