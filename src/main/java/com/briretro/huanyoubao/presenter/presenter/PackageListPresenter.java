/*
 * Fetches the package list for an area and organisation through RetrofitHelper. getPkgs subscribes
 * on the io scheduler and observes on the Android main thread. It sends the PkgsListBean to
 * getPkgsSuccess, or logs the error and reports the joined message through noNetWork. The
 * Subscription goes to addSubscrebe from RxPresenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.PkgsListBean;
import com.briretro.huanyoubao.presenter.contract.PackageListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackageListPresenter extends RxPresenter<PackageListContract.View>implements PackageListContract.Presenter {

    public static final String TAG = LogUtil.makeLogTag(PackageListPresenter.class);
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PackageListPresenter(RetrofitHelper retrofitHelper){
        mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getPkgs(String oid, String created, String sign, String areaid, String orgid) {
        // areaid and orgid are passed on unchanged alongside oid, created and sign. This class
        // does not check any of them for null or empty values.
        Subscription rxSubscription = mRetrofitHelper.getPkgs(oid,created,sign,areaid,orgid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PkgsListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the localized message, "--", then the plain message. A
                        // Throwable with a null message yields "null--null".
                        LogUtil.e(TAG,e.getLocalizedMessage()+"--"+e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage()+"--"+e.getMessage());
                    }

                    @Override
                    public void onNext(PkgsListBean pkgsListBean) {
                        mView.getPkgsSuccess(pkgsListBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
