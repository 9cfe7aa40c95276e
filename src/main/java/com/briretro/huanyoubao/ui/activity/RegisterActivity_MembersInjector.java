/*
 * Fills the presenter of a RegisterActivity. The constructor keeps a RegisterPresenter provider,
 * and injectMembers passes the activity together with that provider to
 * BaseActivity_MembersInjector.injectMPersenter, so the presenter field declared on the base
 * activity is set there rather than here.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPersenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPersenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPersenterProvider) {
    return new RegisterActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity fails at once, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
