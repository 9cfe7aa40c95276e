/*
 * Supplies FluxOrderPresenter instances. get() constructs the presenter with a RetrofitHelper from
 * the provider and runs the members injector on it. Every call returns a new presenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FluxOrderPresenter_Factory implements Factory<FluxOrderPresenter> {
  private final MembersInjector<FluxOrderPresenter> fluxOrderPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FluxOrderPresenter_Factory(
      MembersInjector<FluxOrderPresenter> fluxOrderPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Checked only when Java assertions are switched on; without them a null argument is kept as
    // is.
    assert fluxOrderPresenterMembersInjector != null;
    this.fluxOrderPresenterMembersInjector = fluxOrderPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FluxOrderPresenter get() {
    // Constructs first and injects members second, returning the same object the injector
    // received.
    return MembersInjectors.injectMembers(
        fluxOrderPresenterMembersInjector,
        new FluxOrderPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shorthand for the constructor, typed as Factory.
   */
  public static Factory<FluxOrderPresenter> create(
      MembersInjector<FluxOrderPresenter> fluxOrderPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FluxOrderPresenter_Factory(fluxOrderPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
