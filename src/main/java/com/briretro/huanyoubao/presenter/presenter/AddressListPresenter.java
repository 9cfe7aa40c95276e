/*
 * Loads the address list for one appuid. It passes the AddrListBean to getAddrSuccess, or passes
 * the combined error text to noNetWork. The call is subscribed on the IO scheduler and observed on
 * the Android main thread, and its Subscription goes to addSubscrebe from RxPresenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.presenter.contract.AddressListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListPresenter extends RxPresenter<AddressListContract.View> implements AddressListContract.Presenter {
    public static final String TAG = LogUtil.makeLogTag(AddressListPresenter.class);
    /**
     * Set only by the injected constructor, and this presenter's only route to issue getAddr.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddressListPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getAddr(String oid, String created, String sign, String appuid) {
        Subscription subscription = mRetrofitHelper.getAddr(oid, created, sign, appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddrListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // For an error with message x, the View receives x--x under Throwable's
                        // defaults, where getLocalizedMessage returns getMessage.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AddrListBean addrListBean) {
                        mView.getAddrSuccess(addrListBean);
                    }
                });
        addSubscrebe(subscription);
    }


}
