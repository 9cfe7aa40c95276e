/*
 * Injects ConfirmPayPwdActivity's presenter for Dagger. It holds a ConfirmPayPwdPresenter
 * provider, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter, because mPersenter is inherited from
 * BaseActivity; create is a static factory for the same object.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.ConfirmPayPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPayPwdActivity_MembersInjector implements MembersInjector<ConfirmPayPwdActivity> {
  private final Provider<ConfirmPayPwdPresenter> mPersenterProvider;

  public ConfirmPayPwdActivity_MembersInjector(Provider<ConfirmPayPwdPresenter> mPersenterProvider) {  
    // The assert runs only with JVM assertions enabled, so without them a null provider is
    // accepted here.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<ConfirmPayPwdActivity> create(Provider<ConfirmPayPwdPresenter> mPersenterProvider) {  
      return new ConfirmPayPwdActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(ConfirmPayPwdActivity instance) {  
    // A null activity is rejected with NullPointerException before injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
