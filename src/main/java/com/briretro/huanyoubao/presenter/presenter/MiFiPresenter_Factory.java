/*
 * Supplies MiFiPresenter objects to Dagger: get() pulls a RetrofitHelper from its provider,
 * constructs the presenter with it, runs the members injector over the new object and returns that
 * same object. The static create() wires the two collaborators. No instance is cached, so each
 * get() yields a new presenter.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiFiPresenter_Factory implements Factory<MiFiPresenter> {
    private final MembersInjector<MiFiPresenter> miFiPresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MiFiPresenter_Factory(
            MembersInjector<MiFiPresenter> miFiPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // These null checks run only when assertions are enabled; otherwise a null is stored and
        // fails later inside get().
        assert miFiPresenterMembersInjector != null;
        this.miFiPresenterMembersInjector = miFiPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MiFiPresenter get() {
        return MembersInjectors.injectMembers(
                miFiPresenterMembersInjector, new MiFiPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<MiFiPresenter> create(
            MembersInjector<MiFiPresenter> miFiPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MiFiPresenter_Factory(miFiPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
