/*
 * Dagger members injector that fills a SettingActivity's presenter field from the SettingPresenter
 * provider given at construction. create wraps a provider in a new injector, and injectMembers
 * rejects a null activity before delegating the assignment to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPersenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPersenterProvider) {
    // Java assertions are disabled by default, so this check usually does not run and a null
    // provider is not caught here.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPersenterProvider) {
    return new SettingActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
