/*
 * Sends a custom mode change through RetrofitHelper.customMode. The request runs on the IO
 * scheduler and the result is delivered on the Android main thread. The requested mode is passed
 * back to the view beside the ChangeDevInfoBean, so the view knows which mode the response
 * answers.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.presenter.contract.MiFiCmodeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiFiCmodePresenter extends RxPresenter<MiFiCmodeContract.View>
        implements MiFiCmodeContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(MiFiCmodePresenter.class);

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MiFiCmodePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void customMode(final int mode) {
        Subscription rxSubscription = mRetrofitHelper.customMode(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeDevInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged with the two messages joined by "--", as in
                        // "timeout--timeout".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // noNetWork does not receive the mode, so the view cannot tell from this
                        // call alone which mode change failed.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(ChangeDevInfoBean changeDevInfoBean) {
                        mView.customModeSuccess(changeDevInfoBean, mode);
                    }
                });
        // Registers the subscription with RxPresenter through addSubscrebe.
        addSubscrebe(rxSubscription);
    }


}
