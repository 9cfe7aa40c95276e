/*
 * Dagger members injector that fills a SplashActivity's presenter field from the SplashPresenter
 * provider given at construction. create wraps a provider in a new injector, and injectMembers
 * rejects a null activity before delegating the assignment to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPersenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPersenterProvider) {
    // Java assertions are disabled by default, so this check usually does not run and a null
    // provider is not caught here.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPersenterProvider) {
    return new SplashActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
