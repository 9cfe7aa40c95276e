/*
 * Supplies EnsureOrderPresenter instances to Dagger. get() takes a RetrofitHelper from the
 * provider, passes it to the presenter's constructor and then runs the members injector on the new
 * object before returning it. Each call to get builds a new presenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnsureOrderPresenter_Factory implements Factory<EnsureOrderPresenter> {
  private final MembersInjector<EnsureOrderPresenter> ensureOrderPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public EnsureOrderPresenter_Factory(
      MembersInjector<EnsureOrderPresenter> ensureOrderPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These assert statements run only when Java assertions are enabled; otherwise a null argument
    // is stored without any check.
    assert ensureOrderPresenterMembersInjector != null;
    this.ensureOrderPresenterMembersInjector = ensureOrderPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public EnsureOrderPresenter get() {
    // A new presenter is created on every call, and the helper is fetched from the provider each
    // time, so any sharing of helper instances depends on that provider.
    return MembersInjectors.injectMembers(
        ensureOrderPresenterMembersInjector,
        new EnsureOrderPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory through its Factory interface.
   */
  public static Factory<EnsureOrderPresenter> create(
      MembersInjector<EnsureOrderPresenter> ensureOrderPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new EnsureOrderPresenter_Factory(ensureOrderPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
