/*
 * Fills the presenter of a SetPayPwdRexPhoneActivity. The constructor stores a
 * SetPayPwdRexPhonePresenter provider, and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter, so the presenter lands in the field the shared
 * base activity declares and uses as mPersenter.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdRexPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPwdRexPhoneActivity_MembersInjector
    implements MembersInjector<SetPayPwdRexPhoneActivity> {
  private final Provider<SetPayPwdRexPhonePresenter> mPersenterProvider;

  public SetPayPwdRexPhoneActivity_MembersInjector(
      Provider<SetPayPwdRexPhonePresenter> mPersenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is kept and
    // fails at injection time.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SetPayPwdRexPhoneActivity> create(
      Provider<SetPayPwdRexPhonePresenter> mPersenterProvider) {
    return new SetPayPwdRexPhoneActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SetPayPwdRexPhoneActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
