/*
 * Implements Dagger's MembersInjector for OrdersActivity. The static create factory wraps a
 * Provider of OrdersPresenter, and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.OrdersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrdersPresenter> mPersenterProvider;

  public OrdersActivity_MembersInjector(Provider<OrdersPresenter> mPersenterProvider) {
    // Enforced only when assertions are turned on, so in a normal run a null provider passes this
    // point.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<OrdersPresenter> mPersenterProvider) {
    return new OrdersActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // A null activity is rejected with a NullPointerException before any delegation takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
