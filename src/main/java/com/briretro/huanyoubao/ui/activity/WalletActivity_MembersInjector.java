/*
 * Dagger members injector that fills a WalletActivity's presenter field from the WalletPresenter
 * provider given at construction. create wraps a provider in a new injector, and injectMembers
 * rejects a null activity before delegating the assignment to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<WalletPresenter> mPersenterProvider;

  public WalletActivity_MembersInjector(Provider<WalletPresenter> mPersenterProvider) {
    // Java assertions are disabled by default, so this check usually does not run and a null
    // provider is not caught here.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<WalletPresenter> mPersenterProvider) {
    return new WalletActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
