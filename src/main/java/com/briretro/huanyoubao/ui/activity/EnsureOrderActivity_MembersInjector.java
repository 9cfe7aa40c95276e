/*
 * Sets the presenter on an EnsureOrderActivity from the javax.inject Provider held since
 * construction. injectMembers checks for null, then delegates to
 * BaseActivity_MembersInjector.injectMPersenter, so the field that receives the presenter belongs
 * to the shared base activity, not to this class.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.EnsureOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnsureOrderActivity_MembersInjector implements MembersInjector<EnsureOrderActivity> {
  private final Provider<EnsureOrderPresenter> mPersenterProvider;

  public EnsureOrderActivity_MembersInjector(Provider<EnsureOrderPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with this Provider.
   */
  public static MembersInjector<EnsureOrderActivity> create(
      Provider<EnsureOrderPresenter> mPersenterProvider) {  
    return new EnsureOrderActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(EnsureOrderActivity instance) {  
    // A null target is rejected with a NullPointerException before the Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
