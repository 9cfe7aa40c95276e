/*
 * Sets the presenter on a DevListActivity from the javax.inject Provider given when this injector
 * is built. injectMembers does no work of its own beyond a null check, and passes the instance and
 * Provider to BaseActivity_MembersInjector.injectMPersenter, which fills the presenter field
 * declared in the base class.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.DevListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevListActivity_MembersInjector implements MembersInjector<DevListActivity> {
  private final Provider<DevListPresenter> mPersenterProvider;

  public DevListActivity_MembersInjector(Provider<DevListPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DevListActivity> create(
      Provider<DevListPresenter> mPersenterProvider) {  
    return new DevListActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(DevListActivity instance) {  
    // A null target fails at once with a NullPointerException, before the Provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
