/*
 * Builds AddressPresenter instances for Dagger: get asks the RetrofitHelper provider for a helper,
 * constructs a fresh presenter with it, and then lets the members injector fill any injectable
 * fields before returning it. Every get call yields a new presenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {

    private final MembersInjector<AddressPresenter> addressPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public AddressPresenter_Factory(MembersInjector<AddressPresenter> addressPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored as is.
        assert addressPresenterMembersInjector != null;
        this.addressPresenterMembersInjector = addressPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public AddressPresenter get() {
        return MembersInjectors.injectMembers(
                addressPresenterMembersInjector, new AddressPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<AddressPresenter> create(
            MembersInjector<AddressPresenter> addressPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new AddressPresenter_Factory(addressPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
