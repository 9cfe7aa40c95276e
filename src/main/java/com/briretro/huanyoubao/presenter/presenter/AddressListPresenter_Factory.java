/*
 * Creates AddressListPresenter objects on demand: each get call constructs a new one with the
 * helper the provider returns at that moment, then applies member injection before handing it out.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final MembersInjector<AddressListPresenter> addressListPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddressListPresenter_Factory(
      MembersInjector<AddressListPresenter> addressListPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Both asserts are skipped unless assertions are enabled, so a null may be stored here and
    // fail only when get dereferences the provider.
    assert addressListPresenterMembersInjector != null;
    this.addressListPresenterMembersInjector = addressListPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddressListPresenter get() {
    // Construction happens before member injection, so the constructor sees only the helper and
    // not any injected members.
    return MembersInjectors.injectMembers(
        addressListPresenterMembersInjector,
        new AddressListPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<AddressListPresenter> create(
      MembersInjector<AddressListPresenter> addressListPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddressListPresenter_Factory(addressListPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
