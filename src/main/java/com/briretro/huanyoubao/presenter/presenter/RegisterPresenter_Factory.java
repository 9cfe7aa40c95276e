/*
 * Dagger Factory that supplies RegisterPresenter. Each get() builds a fresh presenter from the
 * RetrofitHelper provider, then runs the members injector over it before returning it. Nothing is
 * cached, so two get() calls give two separate presenters.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null is stored, and a
    // null provider only throws NullPointerException later, in get().
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor runs first with the helper, and member injection follows on the finished
    // object.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shortcut that calls the constructor with the same two arguments.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
