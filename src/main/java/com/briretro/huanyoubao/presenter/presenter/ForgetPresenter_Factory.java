/*
 * Builds ForgetPresenter instances for injection. Each get() call takes a RetrofitHelper from the
 * provider, passes it to the ForgetPresenter constructor, then runs the members injector on the
 * new object before returning it. No instance is kept between calls.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private final MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ForgetPresenter_Factory(
      MembersInjector<ForgetPresenter> forgetPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, with a NullPointerException inside get().
    assert forgetPresenterMembersInjector != null;
    this.forgetPresenterMembersInjector = forgetPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ForgetPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the fresh presenter and returns that
    // same object, so field injection finishes before any caller sees it.
    return MembersInjectors.injectMembers(
        forgetPresenterMembersInjector, new ForgetPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<ForgetPresenter> create(
      MembersInjector<ForgetPresenter> forgetPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ForgetPresenter_Factory(forgetPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
