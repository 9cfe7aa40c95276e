/*
 * Supplies AddAddressPresenter instances: get builds one with the RetrofitHelper from
 * mRetrofitHelperProvider, passes it through the members injector and returns it, so every get
 * call gives a new presenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  private final MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddAddressPresenter_Factory(
      MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The assert checks apply only with assertions enabled. Without them, a null provider shows up
    // as a NullPointerException at the first get.
    assert addAddressPresenterMembersInjector != null;
    this.addAddressPresenterMembersInjector = addAddressPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddAddressPresenter get() {
    return MembersInjectors.injectMembers(
        addAddressPresenterMembersInjector,
        new AddAddressPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but returned as the Factory interface.
   */
  public static Factory<AddAddressPresenter> create(
      MembersInjector<AddAddressPresenter> addAddressPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddAddressPresenter_Factory(addAddressPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
