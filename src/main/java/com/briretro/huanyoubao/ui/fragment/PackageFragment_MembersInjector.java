/*
 * Dagger members injector for PackageFragment. It keeps a PackagePresenter provider from its
 * constructor or create, and injectMembers throws on a null fragment before delegating presenter
 * injection to the base fragment's injector.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.PackagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageFragment_MembersInjector implements MembersInjector<PackageFragment> {
  private final Provider<PackagePresenter> mPersenterProvider;

  public PackageFragment_MembersInjector(Provider<PackagePresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<PackageFragment> create(
      Provider<PackagePresenter> mPersenterProvider) {
    return new PackageFragment_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(PackageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives on BaseFragment, so the base injector's static helper sets it from
    // the provider.
    BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
