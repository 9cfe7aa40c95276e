/*
 * Fills the presenter of a SetPayPwdActivity. It keeps a SetPayPwdPresenter provider and, on
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter, which sets the presenter field on the shared base
 * class.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPwdActivity_MembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<SetPayPwdPresenter> mPersenterProvider;

  public SetPayPwdActivity_MembersInjector(Provider<SetPayPwdPresenter> mPersenterProvider) {
    // This check runs only when Java assertions are enabled, so a null provider can otherwise pass
    // here.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SetPayPwdActivity> create(
      Provider<SetPayPwdPresenter> mPersenterProvider) {
    return new SetPayPwdActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    // A null activity fails fast, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
