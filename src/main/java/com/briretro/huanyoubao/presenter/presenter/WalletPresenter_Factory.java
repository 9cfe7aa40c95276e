/*
 * Dagger factory for WalletPresenter: each get() builds a new presenter from a RetrofitHelper
 * supplied by the provider, then applies the members injector to it.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {

    /**
     * Applies field and method injection after construction.
     */
    private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public WalletPresenter_Factory(MembersInjector<WalletPresenter> walletPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        assert walletPresenterMembersInjector != null;
        this.walletPresenterMembersInjector = walletPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    /**
     * Both steps happen on every call, so each caller receives its own presenter instance.
     */
    @Override
    public WalletPresenter get() {
        return MembersInjectors.injectMembers(walletPresenterMembersInjector, new WalletPresenter(mRetrofitHelperProvider.get()));
    }

    /**
     * Static helper that builds the factory from its two dependencies.
     */
    public static Factory<WalletPresenter> create(MembersInjector<WalletPresenter> walletPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new WalletPresenter_Factory(walletPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
