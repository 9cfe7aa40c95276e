/*
 * Runs the order-confirmation requests: loading the user's address list and placing product or
 * package purchases through three payment paths (alipay, wx and balance). Each public method
 * passes its arguments unchanged to the RetrofitHelper method of the same name. The request runs
 * on RxJava's IO scheduler and its result is delivered on the Android main thread to the view
 * callback named after the method. Any failure goes to the view's noNetWork with a joined error
 * text. Every subscription is handed to the inherited addSubscrebe, so the view field mView and
 * subscription bookkeeping come from RxPresenter rather than from this class.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPkgBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPkgBean;
import com.briretro.huanyoubao.model.bean.WXBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.WXBuyPkgBean;
import com.briretro.huanyoubao.presenter.contract.EnsureOrderContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type argument fixes the inherited mView to EnsureOrderContract.View, which is why every
 * callback below can call the screen-specific success methods directly.
 */
public class EnsureOrderPresenter extends RxPresenter<EnsureOrderContract.View> implements EnsureOrderContract.Presenter {
    /**
     * Log tag used by every onError handler in this class when writing the failure through
     * LogUtil.e.
     */
    public static final String TAG = LogUtil.makeLogTag(EnsureOrderPresenter.class);
    /**
     * The only dependency, set once by the constructor; every request in this class is built from
     * it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Marked for injection, so EnsureOrderPresenter_Factory constructs the presenter with the
     * helper taken from its provider.
     */
    @Inject
    public EnsureOrderPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getAddr(String oid, String created, String sign, String appuid) {
        // Nothing is sent until subscribe runs. subscribeOn moves the call off the caller's thread
        // onto the IO scheduler, and observeOn brings every callback back to the main thread so
        // the view may touch its widgets.
        Subscription rxSubscription = mRetrofitHelper.getAddr(oid, created, sign, appuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddrListBean>() {
                    // Left empty on purpose: after the response arrives nothing more reaches the
                    // view, so the screen learns the outcome only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text joins getLocalizedMessage and getMessage with "--". For a plain
                        // Throwable with message "timeout" both return the same string, giving
                        // "timeout--timeout". A throwable without a message yields "null--null",
                        // because string concatenation turns null into "null".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // Every error raised anywhere in the chain reaches the view through
                        // noNetWork, not only a lost connection, so the view cannot tell failure
                        // kinds apart from this call alone.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AddrListBean addrListBean) {
                        // The bean is passed on as received; any check of a status or result field
                        // inside it is left to the view.
                        mView.getAddrSuccess(addrListBean);
                    }
                });
        // Registers the subscription with the base presenter alongside the others it holds, so it
        // is tracked together with them.
        addSubscrebe(rxSubscription);
    }

    /**
     * All twelve parameters are Strings and are forwarded positionally, so a swapped argument here
     * or at the call site compiles without complaint and only shows up as a wrong request.
     */
    @Override
    public void alipayBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark) {
        Subscription rxSubscription = mRetrofitHelper.alipayBuyPdts(oid, created, price, sign, pdtid, paytype, appuid, uname, mobile, address, num, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlipayBuyPdtsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AlipayBuyPdtsBean alipayBuyPdtsBean) {
                        mView.alipayBuyPdtsSuccess(alipayBuyPdtsBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Identical in shape and argument order to alipayBuyPdts; only the helper method, the bean
     * type and the success callback differ.
     */
    @Override
    public void wxBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark) {
        Subscription rxSubscription = mRetrofitHelper.wxBuyPdts(oid, created, price, sign, pdtid, paytype, appuid, uname, mobile, address, num, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXBuyPdtsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(WXBuyPdtsBean wxBuyPdtsBean) {
                        mView.wxBuyPdtsSuccess(wxBuyPdtsBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Takes the same twelve product-order fields plus paypsw, which is appended last in the
     * forwarded call.
     */
    @Override
    public void balanceBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark, String paypsw) {
        Subscription rxSubscription = mRetrofitHelper.balanceBuyPdts(oid, created, price, sign, pdtid, paytype, appuid, uname, mobile, address, num, remark, paypsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalanceBuyPdtsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(BalanceBuyPdtsBean balanceBuyPdtsBean) {
                        mView.balanceBuyPdtsSuccess(balanceBuyPdtsBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }



    /**
     * Package purchase: pkid and devid take the place of the product id and the delivery fields
     * (uname, mobile, address, num) used by the product orders.
     */
    @Override
    public void alipayBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark) {
        Subscription rxSubscription = mRetrofitHelper.alipayBuyPkg(oid, created, price, sign, pkid, paytype, appuid, devid, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlipayBuyPkgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(AlipayBuyPkgBean alipayBuyPkgBean) {
                        mView.alipayBuyPkgSuccess(alipayBuyPkgBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same nine arguments and order as alipayBuyPkg, routed to the wx helper call and
     * wxBuyPkgSuccess.
     */
    @Override
    public void wxBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark) {
        Subscription rxSubscription = mRetrofitHelper.wxBuyPkg(oid, created, price, sign, pkid, paytype, appuid, devid, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXBuyPkgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(WXBuyPkgBean wxBuyPkgBean) {
                        mView.wxBuyPkgSuccess(wxBuyPkgBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Adds paypsw after remark; otherwise mirrors the other two package purchases.
     */
    @Override
    public void balanceBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark, String paypsw) {
        Subscription rxSubscription = mRetrofitHelper.balanceBuyPkg(oid, created, price, sign, pkid, paytype, appuid, devid, remark, paypsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BalanceBuyPkgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(BalanceBuyPkgBean balanceBuyPkgBean) {
                        mView.balanceBuyPkgSuccess(balanceBuyPkgBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
