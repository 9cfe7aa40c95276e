/*
 * Hands out MiFiSSIDPresenter objects through Dagger's Factory interface. The RetrofitHelper
 * provider supplies the constructor argument, and the members injector completes the object. Both
 * are set once when the factory is made via create() and reused by every get(), which returns a
 * new presenter on each call.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiFiSSIDPresenter_Factory  implements Factory<MiFiSSIDPresenter> {
    private final MembersInjector<MiFiSSIDPresenter> miFiSSIDPresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MiFiSSIDPresenter_Factory(
            MembersInjector<MiFiSSIDPresenter> miFiSSIDPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // Checked only with assertions enabled; otherwise a null injector or provider is accepted
        // here and fails only when get() dereferences it.
        assert miFiSSIDPresenterMembersInjector != null;
        this.miFiSSIDPresenterMembersInjector = miFiSSIDPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MiFiSSIDPresenter get() {
        return MembersInjectors.injectMembers(
                miFiSSIDPresenterMembersInjector, new MiFiSSIDPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<MiFiSSIDPresenter> create(
            MembersInjector<MiFiSSIDPresenter> miFiSSIDPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MiFiSSIDPresenter_Factory(miFiSSIDPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
