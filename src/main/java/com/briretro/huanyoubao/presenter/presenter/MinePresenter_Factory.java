/*
 * Builds MinePresenter objects for Dagger. get() creates a new presenter from the RetrofitHelper
 * the provider returns, then runs the members injector on it before returning it, so each call
 * yields a separate instance with its members already injected.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored anyway and fails with a NullPointerException on the first get().
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MinePresenter get() {
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
