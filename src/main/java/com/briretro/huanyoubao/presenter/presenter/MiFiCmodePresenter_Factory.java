package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds MiFiCmodePresenter instances for injection. get() pulls a RetrofitHelper from the
 * provider, constructs the presenter with it, then runs the members injector on the result before
 * returning it. A new presenter is made on each call, and only the injector and provider are
 * stored.
 */
public final class MiFiCmodePresenter_Factory implements Factory<MiFiCmodePresenter> {
  private final MembersInjector<MiFiCmodePresenter> miFiCmodePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MiFiCmodePresenter_Factory(
      MembersInjector<MiFiCmodePresenter> miFiCmodePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The asserts run only with assertions enabled. Otherwise a null argument is kept and fails
    // with a NullPointerException in get().
    assert miFiCmodePresenterMembersInjector != null;
    this.miFiCmodePresenterMembersInjector = miFiCmodePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MiFiCmodePresenter get() {
    return MembersInjectors.injectMembers(
        miFiCmodePresenterMembersInjector, new MiFiCmodePresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but returns the Factory interface type.
   */
  public static Factory<MiFiCmodePresenter> create(
      MembersInjector<MiFiCmodePresenter> miFiCmodePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MiFiCmodePresenter_Factory(miFiCmodePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
