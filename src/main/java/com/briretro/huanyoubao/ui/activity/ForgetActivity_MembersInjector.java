/*
 * Sets the presenter on a ForgetActivity from the javax.inject Provider passed to the constructor.
 * injectMembers checks for null and then calls BaseActivity_MembersInjector.injectMPersenter, so
 * the presenter is placed in the base activity's field that ForgetActivity uses for acqSms, upPass
 * and login.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.ForgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity_MembersInjector implements MembersInjector<ForgetActivity> {
  private final Provider<ForgetPresenter> mPersenterProvider;

  public ForgetActivity_MembersInjector(Provider<ForgetPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ForgetActivity> create(
      Provider<ForgetPresenter> mPersenterProvider) {  
    return new ForgetActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(ForgetActivity instance) {  
    // A null target fails with a NullPointerException before injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
