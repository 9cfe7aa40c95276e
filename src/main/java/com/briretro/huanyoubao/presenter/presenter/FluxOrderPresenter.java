/*
 * Fetches a user's package orders for the flux order screen. getPkgsOrders forwards its four
 * arguments to RetrofitHelper.getPkgsOrders and runs the request on the IO scheduler. On the main
 * thread it passes the PkgsOrdersBean to getPkgsOrdersSuccess, or a joined error text to
 * noNetWork. The subscription goes to the inherited addSubscrebe.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.PkgsOrdersBean;
import com.briretro.huanyoubao.presenter.contract.FluxOrderContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FluxOrderPresenter extends RxPresenter<FluxOrderContract.View> implements FluxOrderContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(FluxOrderPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FluxOrderPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Keyed by appuid, unlike the device-keyed getMyPkgs; arguments are forwarded unchanged and in
     * order.
     */
    @Override
    public void getPkgsOrders(String oid, String created, String sign, String appuid) {
        Subscription rxSubscription = mRetrofitHelper.getPkgsOrders(oid, created, sign, appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PkgsOrdersBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any throwable from the request or its response handling ends up here, is
                        // logged under TAG and is reported to the view in the same "--" joined
                        // form.
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(PkgsOrdersBean pkgsOrdersBean) {
                        mView.getPkgsOrdersSuccess(pkgsOrdersBean);
                    }
                });
        // Registered with the base presenter right after subscribing, together with its other
        // subscriptions.
        addSubscrebe(rxSubscription);
    }
}
