/*
 * Assigns a BaseActivity's presenter field from a Provider. The component creates one injector per
 * presenter provider through create and then calls injectMembers with a live activity. The static
 * injectMPersenter does the same assignment without needing an injector object.
 */
package com.briretro.huanyoubao.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseContract.BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPersenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPersenterProvider) {
    // Only checked when JVM assertions are enabled; otherwise a null provider goes unnoticed until
    // injectMembers calls it.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPersenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPersenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null activity is rejected before the provider is asked, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPersenter = mPersenterProvider.get();
  }

  public static <T extends BaseContract.BasePresenter> void injectMPersenter(
      BaseActivity<T> instance, Provider<T> mPersenterProvider) {
    // There is no null check here. For a null instance, the provider is called first, and then the
    // field write throws NullPointerException.
    instance.mPersenter = mPersenterProvider.get();
  }
}
