/*
 * Dagger Factory for ShopPresenter. get() constructs a presenter around the provider's
 * RetrofitHelper, applies the members injector and returns it, creating a new instance each time.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final MembersInjector<ShopPresenter> shopPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ShopPresenter_Factory(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider causes
    // a NullPointerException in get().
    assert shopPresenterMembersInjector != null;
    this.shopPresenterMembersInjector = shopPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ShopPresenter get() {
    // The helper is obtained from the provider at each get(), before member injection runs.
    return MembersInjectors.injectMembers(
        shopPresenterMembersInjector, new ShopPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shortcut forwarding both arguments to the constructor.
   */
  public static Factory<ShopPresenter> create(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ShopPresenter_Factory(shopPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
