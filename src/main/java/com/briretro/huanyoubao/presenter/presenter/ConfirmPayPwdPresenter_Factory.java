/*
 * Provides ConfirmPayPwdPresenter objects to Dagger. get pulls a RetrofitHelper from
 * mRetrofitHelperProvider, constructs a new presenter around it and passes that presenter through
 * the members injector, returning the injected instance. No instance is cached, so two get calls
 * give two presenters.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmPayPwdPresenter_Factory implements Factory<ConfirmPayPwdPresenter> {

    private final MembersInjector<ConfirmPayPwdPresenter> confirmPayPwdPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public ConfirmPayPwdPresenter_Factory(
            MembersInjector<ConfirmPayPwdPresenter> confirmPayPwdPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // Assertions guard both arguments only when assertions are enabled at runtime; otherwise a
        // null is stored and the failure shows up on the first get.
        assert confirmPayPwdPresenterMembersInjector != null;
        this.confirmPayPwdPresenterMembersInjector = confirmPayPwdPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public ConfirmPayPwdPresenter get() {
        return MembersInjectors.injectMembers(
                confirmPayPwdPresenterMembersInjector,
                new ConfirmPayPwdPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<ConfirmPayPwdPresenter> create(
            MembersInjector<ConfirmPayPwdPresenter> confirmPayPwdPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new ConfirmPayPwdPresenter_Factory(confirmPayPwdPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
