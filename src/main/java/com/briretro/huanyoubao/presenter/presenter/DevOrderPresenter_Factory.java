/*
 * Creates DevOrderPresenter objects for Dagger: each get fetches a RetrofitHelper from the
 * provider, builds a fresh presenter with it, and runs the members injector on it. create is a
 * static equivalent of the constructor.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevOrderPresenter_Factory implements Factory<DevOrderPresenter> {

    private final MembersInjector<DevOrderPresenter> devOrderPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public DevOrderPresenter_Factory(
            MembersInjector<DevOrderPresenter> devOrderPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // Both checks are active only when assertions are enabled; without them a null argument is
        // kept and get fails later.
        assert devOrderPresenterMembersInjector != null;
        this.devOrderPresenterMembersInjector = devOrderPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public DevOrderPresenter get() {
        // MembersInjectors.injectMembers returns the same presenter it was given, after injection.
        return MembersInjectors.injectMembers(
                devOrderPresenterMembersInjector, new DevOrderPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<DevOrderPresenter> create(
            MembersInjector<DevOrderPresenter> devOrderPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new DevOrderPresenter_Factory(devOrderPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
