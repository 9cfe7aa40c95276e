/*
 * Implements Dagger's MembersInjector for MyTeamActivity. It keeps a Provider of MyTeamPresenter
 * and, on each injectMembers call, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MyTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamActivity_MembersInjector implements MembersInjector<MyTeamActivity> {
  private final Provider<MyTeamPresenter> mPersenterProvider;

  public MyTeamActivity_MembersInjector(Provider<MyTeamPresenter> mPersenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<MyTeamActivity> create(
      Provider<MyTeamPresenter> mPersenterProvider) {
    return new MyTeamActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MyTeamActivity instance) {
    // Injecting into a null activity fails fast with a NullPointerException carrying an
    // explanatory message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
