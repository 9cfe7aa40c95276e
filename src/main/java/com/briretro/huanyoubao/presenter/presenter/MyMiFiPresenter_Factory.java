/*
 * Builds MyMiFiPresenter objects for Dagger. Each get() constructs a new presenter around the
 * RetrofitHelper the provider returns, lets the members injector fill in its injectable members,
 * and returns that same object.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyMiFiPresenter_Factory implements Factory<MyMiFiPresenter> {
  private final MembersInjector<MyMiFiPresenter> myMiFiPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyMiFiPresenter_Factory(
      MembersInjector<MyMiFiPresenter> myMiFiPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Checked only with assertions enabled. Without them, a null injector or provider is accepted
    // here and only fails with a NullPointerException when get() runs.
    assert myMiFiPresenterMembersInjector != null;
    this.myMiFiPresenterMembersInjector = myMiFiPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * The order matters: construction comes first because the injector needs an existing instance to
   * inject into.
   */
  @Override
  public MyMiFiPresenter get() {
    return MembersInjectors.injectMembers(
        myMiFiPresenterMembersInjector, new MyMiFiPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<MyMiFiPresenter> create(
      MembersInjector<MyMiFiPresenter> myMiFiPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyMiFiPresenter_Factory(myMiFiPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
