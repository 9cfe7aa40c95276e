/*
 * Builds SplashPresenter instances for Dagger: each get() constructs a new presenter with a
 * RetrofitHelper taken from the provider, then runs the members injector over it so any field
 * injection happens after construction.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {

    /**
     * Applies field and method injection to a presenter whose constructor has already run.
     */
    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {

        assert splashPresenterMembersInjector != null;

        this.splashPresenterMembersInjector = splashPresenterMembersInjector;

        assert mRetrofitHelperProvider != null;

        this.mRetrofitHelperProvider = mRetrofitHelperProvider;

    }

    /**
     * Produces a new instance on every call; the provider is queried each time, so whether the
     * helper is shared is decided by that provider.
     */
    @Override
    public SplashPresenter get() {

        return MembersInjectors.injectMembers(splashPresenterMembersInjector,
                new SplashPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SplashPresenter_Factory(splashPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
