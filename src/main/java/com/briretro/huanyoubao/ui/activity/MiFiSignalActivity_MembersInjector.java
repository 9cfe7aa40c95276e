/*
 * Dagger members injector for MiFiSignalActivity. It holds one presenter provider and hands it to
 * BaseActivity_MembersInjector, which sets the activity's mPersenter field.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MiFiSignalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiFiSignalActivity_MembersInjector implements MembersInjector<MiFiSignalActivity> {
  private final Provider<MiFiSignalPresenter> mPersenterProvider;

  public MiFiSignalActivity_MembersInjector(Provider<MiFiSignalPresenter> mPersenterProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider is stored as given.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<MiFiSignalActivity> create(
      Provider<MiFiSignalPresenter> mPersenterProvider) {
    return new MiFiSignalActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MiFiSignalActivity instance) {
    // Rejects a null activity before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
