/*
 * Builds MiFiSignalPresenter objects for Dagger. get() constructs the presenter with a
 * RetrofitHelper taken from the provider at that moment, so whether helpers are shared depends on
 * the provider passed in. It then passes the object through the members injector, which returns
 * it. create() is a static shorthand for the constructor.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiFiSignalPresenter_Factory  implements Factory<MiFiSignalPresenter> {
    private final MembersInjector<MiFiSignalPresenter> miFiSignalPresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MiFiSignalPresenter_Factory(
            MembersInjector<MiFiSignalPresenter> miFiSignalPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        assert miFiSignalPresenterMembersInjector != null;
        this.miFiSignalPresenterMembersInjector = miFiSignalPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MiFiSignalPresenter get() {
        // injectMembers returns the instance it was given, so the caller receives the same
        // presenter the constructor built.
        return MembersInjectors.injectMembers(
                miFiSignalPresenterMembersInjector,
                new MiFiSignalPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<MiFiSignalPresenter> create(
            MembersInjector<MiFiSignalPresenter> miFiSignalPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MiFiSignalPresenter_Factory(miFiSignalPresenterMembersInjector, mRetrofitHelperProvider);
    }

}
