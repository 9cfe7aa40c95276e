/*
 * Dagger members injector for LoginActivity: it holds the LoginPresenter provider passed to its
 * constructor or to create and, when injectMembers runs, passes it to BaseActivity_MembersInjector
 * to set the inherited mPersenter field. A null activity makes it throw a NullPointerException.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPersenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mPersenterProvider) {  
      return new LoginActivity_MembersInjector(mPersenterProvider);
  }

  @Override  
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
