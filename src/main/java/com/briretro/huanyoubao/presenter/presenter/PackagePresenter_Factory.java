/*
 * Builds PackagePresenter objects for Dagger. get() creates a presenter with the helper from the
 * provider, then runs the members injector on it and returns that object, so every call produces a
 * new, fully injected instance.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackagePresenter_Factory implements Factory<PackagePresenter> {
  private final MembersInjector<PackagePresenter> packagePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PackagePresenter_Factory(
      MembersInjector<PackagePresenter> packagePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Only checked with assertions enabled. Otherwise a null argument is kept and causes a
    // NullPointerException once get() is called.
    assert packagePresenterMembersInjector != null;
    this.packagePresenterMembersInjector = packagePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PackagePresenter get() {
    // The helper comes from the provider on each call. injectMembers returns the presenter it was
    // given after injecting it.
    return MembersInjectors.injectMembers(
        packagePresenterMembersInjector, new PackagePresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<PackagePresenter> create(
      MembersInjector<PackagePresenter> packagePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PackagePresenter_Factory(packagePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
