/*
 * Dagger members injector for MiFiSimModeActivity. It stores one presenter provider and, for each
 * activity passed in, lets BaseActivity_MembersInjector set the mPersenter field from it.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MiFiSimModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiFiSimModeActivity_MembersInjector implements MembersInjector<MiFiSimModeActivity> {
  private final Provider<MiFiSimModePresenter> mPersenterProvider;

  public MiFiSimModeActivity_MembersInjector(Provider<MiFiSimModePresenter> mPersenterProvider) {  
    // Only enforced when assertions are enabled.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<MiFiSimModeActivity> create(
      Provider<MiFiSimModePresenter> mPersenterProvider) {
    return new MiFiSimModeActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MiFiSimModeActivity instance) {
    // A null activity throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
