/*
 * Dagger members injector for GoodsDetailsActivity: it keeps the presenter provider it is built
 * with and, on injectMembers, hands that provider to BaseActivity_MembersInjector, which sets the
 * activity's mPersenter field. A null activity is rejected with a NullPointerException before any
 * field is set.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.GoodsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<GoodsDetailsPresenter> mPersenterProvider;

  public GoodsDetailsActivity_MembersInjector(Provider<GoodsDetailsPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<GoodsDetailsActivity> create(Provider<GoodsDetailsPresenter> mPersenterProvider) {  
      return new GoodsDetailsActivity_MembersInjector(mPersenterProvider);
  }

  @Override  
  public void injectMembers(GoodsDetailsActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Injection is delegated to the base class's injector, since mPersenter is declared in
    // BaseActivity.
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
