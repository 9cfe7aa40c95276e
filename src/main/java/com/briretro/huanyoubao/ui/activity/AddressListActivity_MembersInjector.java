/*
 * Hands an AddressListActivity its presenter provider through the MembersInjector contract. create
 * wraps the constructor, which stores the provider. injectMembers throws NullPointerException for
 * a null activity; otherwise it passes the activity and the provider to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.AddressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListPresenter> mPersenterProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListPresenter> mPersenterProvider) {  
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(Provider<AddressListPresenter> mPersenterProvider) {  
      return new AddressListActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
