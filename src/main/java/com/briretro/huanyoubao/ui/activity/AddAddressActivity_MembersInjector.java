/*
 * Hands an AddAddressActivity its presenter provider through the MembersInjector contract. create
 * wraps the constructor, which keeps the provider. injectMembers throws NullPointerException for a
 * null activity; otherwise it passes the activity and the provider to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.AddAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddAddressPresenter> mPersenterProvider;

  public AddAddressActivity_MembersInjector(Provider<AddAddressPresenter> mPersenterProvider) {  
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<AddAddressActivity> create(Provider<AddAddressPresenter> mPersenterProvider) {  
      return new AddAddressActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
