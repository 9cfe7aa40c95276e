/*
 * Sets the presenter on a FluxDetailsActivity from the javax.inject Provider kept since
 * construction. injectMembers checks the target for null and then calls
 * BaseActivity_MembersInjector.injectMPersenter, so the presenter lands in the field of the common
 * base activity that initView later uses.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.FluxDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FluxDetailsActivity_MembersInjector implements MembersInjector<FluxDetailsActivity> {
  private final Provider<FluxDetailsPresenter> mPersenterProvider;

  public FluxDetailsActivity_MembersInjector(Provider<FluxDetailsPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FluxDetailsActivity> create(
      Provider<FluxDetailsPresenter> mPersenterProvider) {  
    return new FluxDetailsActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(FluxDetailsActivity instance) {  
    // A null target causes a NullPointerException before the Provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
