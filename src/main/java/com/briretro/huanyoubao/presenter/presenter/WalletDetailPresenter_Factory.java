/*
 * Dagger factory for WalletDetailPresenter: get() calls the @Inject constructor with a
 * RetrofitHelper from the provider, then passes the new object through the members injector before
 * returning it.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletDetailPresenter_Factory implements Factory<WalletDetailPresenter> {

    /**
     * Runs field and method injection on the presenter after its constructor has run.
     */
    private final MembersInjector<WalletDetailPresenter> walletDetailPresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public WalletDetailPresenter_Factory(MembersInjector<WalletDetailPresenter> walletDetailPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        assert walletDetailPresenterMembersInjector != null;
        this.walletDetailPresenterMembersInjector = walletDetailPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    /**
     * Creates a fresh presenter on every call rather than caching one.
     */
    @Override
    public WalletDetailPresenter get() {
        return MembersInjectors.injectMembers(walletDetailPresenterMembersInjector, new WalletDetailPresenter(mRetrofitHelperProvider.get()));
    }

    /**
     * Static entry point that wraps both dependencies in a new factory.
     */
    public static Factory<WalletDetailPresenter> create(MembersInjector<WalletDetailPresenter> walletDetailPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new WalletDetailPresenter_Factory(walletDetailPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
