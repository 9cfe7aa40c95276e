/*
 * Dagger members injector for MineFragment. The constructor or create stores a MinePresenter
 * provider; injectMembers rejects a null fragment, then hands the fragment and provider to
 * BaseFragment_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPersenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPersenterProvider) {
    return new MineFragment_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on BaseFragment, so the base injector is the one that sets
    // it.
    BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
