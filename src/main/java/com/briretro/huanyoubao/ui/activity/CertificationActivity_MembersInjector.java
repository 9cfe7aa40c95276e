/*
 * Injects CertificationActivity's presenter for Dagger. It keeps a CertificationPresenter
 * provider, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter, because mPersenter is inherited from
 * BaseActivity; create is a static factory for the same object.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<CertificationPresenter> mPersenterProvider;

  public CertificationActivity_MembersInjector(Provider<CertificationPresenter> mPersenterProvider) {  
    // The assert is checked only when JVM assertions are enabled; otherwise a null provider passes
    // here.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<CertificationActivity> create(Provider<CertificationPresenter> mPersenterProvider) {  
      return new CertificationActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {  
    // A null activity fails at once with NullPointerException, before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
