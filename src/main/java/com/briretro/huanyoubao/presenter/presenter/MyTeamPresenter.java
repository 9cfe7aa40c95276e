/*
 * Loads the team's sub-user data for the view through RetrofitHelper. getSubUser subscribes on the
 * io scheduler and observes on the Android main thread. It passes the SubUserBean to
 * getSubUserSuccess, or logs the error and sends the joined message to noNetWork. The Subscription
 * is kept through addSubscrebe from RxPresenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.SubUserBean;
import com.briretro.huanyoubao.presenter.contract.MyTeamContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyTeamPresenter extends RxPresenter<MyTeamContract.View>implements MyTeamContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(MyTeamPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyTeamPresenter(RetrofitHelper retrofitHelper){
        mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getSubUser(String oid, String created, String sign, String appuid) {
        // The result arrives only through onNext, and onCompleted does nothing. Delivery on the
        // main thread is what lets the callbacks call mView directly.
        Subscription rxSubscription = mRetrofitHelper.getSubUser(oid,created,sign,appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message joins the localized and plain text with "--". With the
                        // default getLocalizedMessage, a message of "refused" becomes
                        // "refused--refused".
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(SubUserBean subUserBean) {
                        mView.getSubUserSuccess(subUserBean);
                    }
                });
        addSubscrebe(rxSubscription);

    }
}
