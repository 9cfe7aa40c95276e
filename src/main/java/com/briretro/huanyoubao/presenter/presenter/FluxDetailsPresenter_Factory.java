/*
 * Supplies FluxDetailsPresenter instances. get() builds a presenter around a RetrofitHelper from
 * the provider and runs the members injector on it. Each call yields a new object.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FluxDetailsPresenter_Factory implements Factory<FluxDetailsPresenter> {
  private final MembersInjector<FluxDetailsPresenter> fluxDetailsPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FluxDetailsPresenter_Factory(
      MembersInjector<FluxDetailsPresenter> fluxDetailsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The non-null checks are assert statements, active only when assertions are enabled at run
    // time.
    assert fluxDetailsPresenterMembersInjector != null;
    this.fluxDetailsPresenterMembersInjector = fluxDetailsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FluxDetailsPresenter get() {
    // The presenter is constructed first and then member injection runs on it, so the constructor
    // never sees injected fields.
    return MembersInjectors.injectMembers(
        fluxDetailsPresenterMembersInjector,
        new FluxDetailsPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static creation path returning the factory as a Factory; it does the same as calling the
   * constructor.
   */
  public static Factory<FluxDetailsPresenter> create(
      MembersInjector<FluxDetailsPresenter> fluxDetailsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FluxDetailsPresenter_Factory(fluxDetailsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
