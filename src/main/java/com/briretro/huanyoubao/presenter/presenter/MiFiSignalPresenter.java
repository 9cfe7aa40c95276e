/*
 * Reads the device's state and changes its network operator through RetrofitHelper, reporting
 * results to the attached view. Both methods follow the same path: the helper's Observable runs on
 * the io scheduler and its items arrive on the Android main thread. A success goes to the matching
 * view callback, and any error goes to noNetWork with the error text. Each subscription is passed
 * to the inherited addSubscrebe, and the two calls share no state beyond the helper and the view.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.ChangeOperatorBean;
import com.briretro.huanyoubao.model.bean.DevStateBean;
import com.briretro.huanyoubao.presenter.contract.MiFiSignalContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiSignalPresenter extends RxPresenter<MiFiSignalContract.View> implements MiFiSignalContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    public static final String TAG = LogUtil.makeLogTag(MiFiSignalPresenter.class);

    @Inject
    public MiFiSignalPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getDevState(String oid, String created, String sign, String appuid, String devid) {
        // The five arguments reach the helper unchanged; this presenter neither checks nor builds
        // oid, created or sign.
        Subscription subscribe = mRetrofitHelper.getDevState(oid, created, sign, appuid, devid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DevStateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(DevStateBean devStateBean) {
                        mView.getDevStateSuccess(devStateBean);
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void setOperator(String oid, String created, String sign, String appuid, String devid, final String operator) {
        Subscription subscribe = mRetrofitHelper.setOperator(oid, created, sign, appuid, devid, operator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeOperatorBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both requests use the same "localized--message" text and the same
                        // noNetWork callback, so the view cannot tell from this call which request
                        // failed.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeOperatorBean changeOperatorBean) {
                        mView.setOperatorSuccess(changeOperatorBean, operator);
                    }
                });
        addSubscrebe(subscribe);
    }
}
