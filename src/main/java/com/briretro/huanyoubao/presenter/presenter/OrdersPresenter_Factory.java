/*
 * Builds OrdersPresenter objects for Dagger. get() creates the presenter with the RetrofitHelper
 * obtained from the provider, then runs the members injector on that object and returns it, so
 * each call gives a separate instance.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final MembersInjector<OrdersPresenter> ordersPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public OrdersPresenter_Factory(
      MembersInjector<OrdersPresenter> ordersPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These assertions only fire with assertions enabled. Otherwise nulls are stored and cause a
    // NullPointerException on the first get().
    assert ordersPresenterMembersInjector != null;
    this.ordersPresenterMembersInjector = ordersPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Construction has to come first because the injector works on an existing object.
    // MembersInjectors.injectMembers returns that same object after injecting it.
    return MembersInjectors.injectMembers(
        ordersPresenterMembersInjector, new OrdersPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<OrdersPresenter> create(
      MembersInjector<OrdersPresenter> ordersPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new OrdersPresenter_Factory(ordersPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
