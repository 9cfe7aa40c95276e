/*
 * Builds an AboutUsPresenter for Dagger: get constructs a new presenter from the RetrofitHelper
 * that its provider returns, then runs member injection on it and returns the result. Every get
 * call yields a fresh instance.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AboutUsPresenter_Factory(
      MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces only as a NullPointerException when get calls it.
    assert aboutUsPresenterMembersInjector != null;
    this.aboutUsPresenterMembersInjector = aboutUsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AboutUsPresenter get() {
    return MembersInjectors.injectMembers(
        aboutUsPresenterMembersInjector,
        new AboutUsPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shortcut to the constructor, typed as the Factory interface.
   */
  public static Factory<AboutUsPresenter> create(
      MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AboutUsPresenter_Factory(aboutUsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
