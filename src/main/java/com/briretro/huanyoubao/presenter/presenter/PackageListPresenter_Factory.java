/*
 * Builds PackageListPresenter objects for Dagger. Each get() asks the provider for a
 * RetrofitHelper, constructs a new presenter with it, and passes the presenter through the members
 * injector, which injects it and hands the same object back to the caller.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackageListPresenter_Factory implements Factory<PackageListPresenter> {
  private final MembersInjector<PackageListPresenter> packageListPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PackageListPresenter_Factory(
      MembersInjector<PackageListPresenter> packageListPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Both checks depend on the JVM running with assertions enabled. Without them, a null injector
    // or provider is not caught here and fails in get() instead.
    assert packageListPresenterMembersInjector != null;
    this.packageListPresenterMembersInjector = packageListPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PackageListPresenter get() {
    // A new presenter is made on every call, so callers that need one shared instance must keep
    // the object this returns.
    return MembersInjectors.injectMembers(
        packageListPresenterMembersInjector, new PackageListPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<PackageListPresenter> create(
      MembersInjector<PackageListPresenter> packageListPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PackageListPresenter_Factory(
        packageListPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
