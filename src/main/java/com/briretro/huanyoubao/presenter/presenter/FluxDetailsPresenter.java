/*
 * Loads the package list for one device and hands it to the flux details view. getMyPkgs forwards
 * its four arguments to RetrofitHelper.getMyPkgs and runs the request on the IO scheduler. It
 * delivers the MyPkgsListBean on the main thread to getMyPkgsSuccess, or sends a joined error text
 * to noNetWork. The subscription is registered through the inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.MyPkgsListBean;
import com.briretro.huanyoubao.presenter.contract.FluxDetailsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FluxDetailsPresenter extends RxPresenter<FluxDetailsContract.View> implements FluxDetailsContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(FluxDetailsPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FluxDetailsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * The request is keyed by devid rather than a user id, and the four strings are forwarded in
     * the order received.
     */
    @Override
    public void getMyPkgs(String oid, String created, String sign, String devid) {
        Subscription rxSubscription = mRetrofitHelper.getMyPkgs(oid, created, sign, devid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyPkgsListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged and shown as "localized--message". With a throwable whose message
                        // is "reset", both parts match and the view receives "reset--reset".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    // Only a response reaching onNext calls getMyPkgsSuccess; onCompleted adds
                    // nothing for the view.
                    @Override
                    public void onNext(MyPkgsListBean myPkgsListBean) {
                        mView.getMyPkgsSuccess(myPkgsListBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
