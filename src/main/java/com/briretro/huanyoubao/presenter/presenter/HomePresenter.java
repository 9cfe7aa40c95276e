/*
 * Runs the home screen's network calls: home info, login and the version check. Each method gets
 * an observable from RetrofitHelper, subscribes on the IO scheduler, observes on the Android main
 * thread, and forwards the single result or error to the view in mView. Every subscription is
 * handed to RxPresenter through addSubscrebe. The callbacks call mView directly, so a view must be
 * attached when a response or error arrives.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.common.base.RxPresenter;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.MainInfoBean;
import com.briretro.huanyoubao.presenter.contract.HomeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends RxPresenter<HomeContract.View>
        implements HomeContract.Presenter {

    /**
     * Derived from this class by LogUtil.makeLogTag and passed to LogUtil.e in every onError
     * below.
     */
    public static final String TAG = LogUtil.makeLogTag(HomePresenter.class);

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public HomePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
    * @Description: 首页信息
    * @Param: [oid, created, sign]
    */
    @Override
    public void mainInfo(String oid, String created, String sign) {
        // subscribeOn puts the request on the IO scheduler, off the caller's thread. observeOn
        // delivers onNext and onError on the main thread, where Android allows views to be
        // updated.
        Subscription rxSubscription = mRetrofitHelper.mainInfo(
                oid,
                created,
                sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainInfoBean>() {
                    // Completion does nothing. The view learns the outcome only through onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text joins the localized and plain messages with "--". For an
                        // exception with message "timeout" that doesn't override
                        // getLocalizedMessage, this gives "timeout--timeout". A null message gives
                        // "null--null".
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        // Any error reaching onError, whatever its cause, is reported to the view
                        // as noNetWork.
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(MainInfoBean mainInfoBean) {
                        // The MainInfoBean is passed on as received, and none of its fields are
                        // checked here.
                        mView.getMainInfoSuccess(mainInfoBean);
                    }
                });
        // Registers the subscription with RxPresenter. No field in this class holds it.
        addSubscrebe(rxSubscription);
    }

    /**
    * @Description: 登录
    * @Param: [oid, created, sign, phone, password]
    */
    @Override
    public void login(String oid, String created, String sign, String phone, String password) {
        // The phone and password go to RetrofitHelper.login unchanged, with no checks here, so
        // empty or null values still reach the request.
        Subscription rxSubscription = mRetrofitHelper.login(
                oid,
                created,
                sign,
                phone,
                password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // The view gets the LoginBean as returned and must decide for itself
                        // whether it signals a successful login.
                        mView.loginSuccess(loginBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends type and orgid along with the same oid, created and sign trio used by the other two
     * methods, and follows the identical scheduler and error path.
     */
    @Override
    public void getVersion(String oid, String created, String sign, String type, String orgid) {
        Subscription rxSubscription = mRetrofitHelper.getVersion(
                oid,
                created,
                sign,
                type,
                orgid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckVersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.getLocalizedMessage() + "--" + e.getMessage());
                        mView.noNetWork(e.getLocalizedMessage() + "--" + e.getMessage());
                    }

                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        // The CheckVersionBean is handed over unchanged, and any comparison with
                        // the installed version is left to the view.
                        mView.getVersionSuccess(checkVersionBean);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
