/*
 * Builds HomePresenter instances for injection. get() takes a RetrofitHelper from the provider,
 * passes it to the HomePresenter constructor, and lets the members injector fill any injected
 * fields before returning. A new presenter is produced on every call.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks hold only when assertions are enabled. Otherwise a null slips through and
    // get() throws a NullPointerException.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Wraps the constructor so callers receive the Factory interface rather than this concrete
   * class.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
