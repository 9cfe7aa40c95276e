/*
 * Dagger members injector that gives a MiFiUpgradeActivity its presenter. injectMembers passes the
 * stored provider to BaseActivity_MembersInjector.injectMPersenter, which sets the inherited
 * mPersenter field.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MiFiUpgradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiFiUpgradeActivity_MembersInjector
    implements MembersInjector<MiFiUpgradeActivity> {
  private final Provider<MiFiUpgradePresenter> mPersenterProvider;

  public MiFiUpgradeActivity_MembersInjector(
      Provider<MiFiUpgradePresenter> mPersenterProvider) {
    // This assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<MiFiUpgradeActivity> create(
      Provider<MiFiUpgradePresenter> mPersenterProvider) {
    return new MiFiUpgradeActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MiFiUpgradeActivity instance) {
    if (instance == null) {
      // A null activity fails here, before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
