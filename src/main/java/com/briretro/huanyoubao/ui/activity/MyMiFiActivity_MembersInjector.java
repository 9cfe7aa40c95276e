/*
 * Dagger members injector that gives a MyMiFiActivity its presenter. injectMembers passes the
 * stored provider to BaseActivity_MembersInjector.injectMPersenter, which sets the inherited
 * mPersenter field.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MyMiFiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMiFiActivity_MembersInjector
    implements MembersInjector<MyMiFiActivity> {
  private final Provider<MyMiFiPresenter> mPersenterProvider;

  public MyMiFiActivity_MembersInjector(
      Provider<MyMiFiPresenter> mPersenterProvider) {
    // This assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<MyMiFiActivity> create(
      Provider<MyMiFiPresenter> mPersenterProvider) {
    return new MyMiFiActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MyMiFiActivity instance) {
    if (instance == null) {
      // A null activity fails here, before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
