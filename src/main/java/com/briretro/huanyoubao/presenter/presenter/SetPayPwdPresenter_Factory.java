/*
 * Dagger Factory for SetPayPwdPresenter. Each get() creates a new presenter with the helper taken
 * from the provider, then applies the members injector to it. No instance is kept between calls.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPayPwdPresenter_Factory implements Factory<SetPayPwdPresenter> {
  private final MembersInjector<SetPayPwdPresenter> setPayPwdPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SetPayPwdPresenter_Factory(
      MembersInjector<SetPayPwdPresenter> setPayPwdPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The asserts are checked only when assertions are enabled. A null provider that slips through
    // throws NullPointerException at get().
    assert setPayPwdPresenterMembersInjector != null;
    this.setPayPwdPresenterMembersInjector = setPayPwdPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SetPayPwdPresenter get() {
    // The helper is fetched from the provider on every call, so each presenter gets whatever the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        setPayPwdPresenterMembersInjector, new SetPayPwdPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static helper equivalent to calling the constructor directly.
   */
  public static Factory<SetPayPwdPresenter> create(
      MembersInjector<SetPayPwdPresenter> setPayPwdPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SetPayPwdPresenter_Factory(setPayPwdPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
