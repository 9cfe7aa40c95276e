/*
 * Builds MyTeamPresenter objects for Dagger. get() calls the constructor with the helper from the
 * provider, then has the members injector fill in the new object's injectable members before
 * returning it, so every call returns a new presenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyTeamPresenter_Factory implements Factory<MyTeamPresenter> {
  private final MembersInjector<MyTeamPresenter> myTeamPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyTeamPresenter_Factory(
      MembersInjector<MyTeamPresenter> myTeamPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Assertions are off unless the JVM enables them. In that case, null arguments pass through
    // and only fail later inside get().
    assert myTeamPresenterMembersInjector != null;
    this.myTeamPresenterMembersInjector = myTeamPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyTeamPresenter get() {
    // The provider is asked again on each call, so the presenter gets whatever helper the provider
    // returns at that moment.
    return MembersInjectors.injectMembers(
        myTeamPresenterMembersInjector, new MyTeamPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<MyTeamPresenter> create(
      MembersInjector<MyTeamPresenter> myTeamPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyTeamPresenter_Factory(myTeamPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
