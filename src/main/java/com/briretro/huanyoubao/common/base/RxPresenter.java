/*
 * Presenter base that holds the attached view and gathers request subscriptions in a lazily
 * created CompositeSubscription. detachView clears the view and cancels every gathered
 * subscription.
 */
package com.briretro.huanyoubao.common.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有View，统一管理请求的订阅，detachView时取消
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Set to null rather than reused, because an unsubscribed CompositeSubscription
            // unsubscribes anything added later. The next addSubscrebe makes a fresh one.
            mCompositeSubscription = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
