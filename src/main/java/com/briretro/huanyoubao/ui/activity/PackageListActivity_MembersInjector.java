/*
 * Dagger members injector for PackageListActivity that keeps a PackageListPresenter provider and,
 * on each injection request, hands the activity and that provider to BaseActivity_MembersInjector.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.PackageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageListActivity_MembersInjector implements MembersInjector<PackageListActivity> {
  private final Provider<PackageListPresenter> mPersenterProvider;

  public PackageListActivity_MembersInjector(Provider<PackageListPresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory matching the constructor, so callers can obtain the injector as a
   * MembersInjector.
   */
  public static MembersInjector<PackageListActivity> create(
      Provider<PackageListPresenter> mPersenterProvider) {
    return new PackageListActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(PackageListActivity instance) {
    // A null activity fails immediately with an explicit message instead of reaching the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a resolved presenter.
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
