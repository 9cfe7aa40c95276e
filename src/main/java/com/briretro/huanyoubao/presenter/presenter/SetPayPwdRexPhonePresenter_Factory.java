/*
 * Dagger Factory for SetPayPwdRexPhonePresenter. get() constructs a new presenter around the
 * provider's RetrofitHelper, then runs the members injector on it and returns the result. Each
 * call yields a separate instance.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPayPwdRexPhonePresenter_Factory implements Factory<SetPayPwdRexPhonePresenter> {
  private final MembersInjector<SetPayPwdRexPhonePresenter> setPayPwdRexPhonePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SetPayPwdRexPhonePresenter_Factory(
      MembersInjector<SetPayPwdRexPhonePresenter> setPayPwdRexPhonePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The asserts run only with assertions enabled. Without them, null values are stored as-is,
    // and a null provider fails with NullPointerException inside get().
    assert setPayPwdRexPhonePresenterMembersInjector != null;
    this.setPayPwdRexPhonePresenterMembersInjector = setPayPwdRexPhonePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SetPayPwdRexPhonePresenter get() {
    // The order is construction first, then member injection on the already-built presenter.
    return MembersInjectors.injectMembers(
        setPayPwdRexPhonePresenterMembersInjector,
        new SetPayPwdRexPhonePresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static entry point that simply forwards both arguments to the constructor.
   */
  public static Factory<SetPayPwdRexPhonePresenter> create(
      MembersInjector<SetPayPwdRexPhonePresenter> setPayPwdRexPhonePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SetPayPwdRexPhonePresenter_Factory(
        setPayPwdRexPhonePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
