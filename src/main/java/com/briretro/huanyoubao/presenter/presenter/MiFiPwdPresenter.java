/*
 * Sends a new device password through RetrofitHelper and reports the outcome to the attached view.
 * setDevPwd subscribes to the helper's Observable. It then calls the view's setDevPwdSuccess with
 * each ChangeDevInfoBean it receives, or noNetWork with the error text if the request fails.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.presenter.contract.MiFiPwdContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiPwdPresenter extends RxPresenter<MiFiPwdContract.View> implements MiFiPwdContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    public static final String TAG = LogUtil.makeLogTag(MiFiPwdPresenter.class);

    @Inject
    public MiFiPwdPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void setDevPwd(String devPassword) {
        // subscribeOn puts the request on the io scheduler, and observeOn makes the view callbacks
        // below run on the Android main thread.
        Subscription subscribe = mRetrofitHelper.setDevPwd(devPassword)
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
                        mView.setDevPwdSuccess(changeDevInfoBean);
                    }
                });
        // The Subscription is only a local variable, so without this call the presenter keeps no
        // reference to the running request.
        addSubscrebe(subscribe);
    }
}
