/*
 * Dagger members injector that fills the activity's mPersenter from a Provider of
 * MiFiSSIDPresenter by delegating to BaseActivity_MembersInjector. create builds one injector per
 * provider, and injectMembers is then run on each activity instance.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MiFiSSIDPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiFiSSIDActivity_MembersInjector implements MembersInjector<MiFiSSIDActivity> {
  private final Provider<MiFiSSIDPresenter> mPersenterProvider;

  public MiFiSSIDActivity_MembersInjector(Provider<MiFiSSIDPresenter> mPersenterProvider) {
    // This check only runs when Java assertions are enabled.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<MiFiSSIDActivity> create(
      Provider<MiFiSSIDPresenter> mPersenterProvider) {
    return new MiFiSSIDActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MiFiSSIDActivity instance) {
    // A null instance fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
