/*
 * Hands an AddressActivity its presenter provider through the MembersInjector contract. create
 * wraps the constructor, which keeps the provider. injectMembers throws NullPointerException for a
 * null activity; otherwise it passes the activity and the provider to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> mPersenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> mPersenterProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is kept.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<AddressActivity> create(Provider<AddressPresenter> mPersenterProvider) {  
      return new AddressActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
