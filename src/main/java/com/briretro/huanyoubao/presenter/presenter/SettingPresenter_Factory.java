/*
 * Dagger Factory producing SettingPresenter instances. Every get() builds a new presenter with the
 * RetrofitHelper from the provider and then runs member injection on it. Nothing is cached between
 * calls.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Assertions are off unless enabled, in which case a null argument is stored and a null
    // provider throws only once get() calls it.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SettingPresenter get() {
    // Member injection is applied after the constructor has received the helper.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static convenience method equal to invoking the constructor.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
