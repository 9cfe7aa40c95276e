/*
 * Dagger factory for DevListPresenter: get builds a new presenter from a RetrofitHelper taken from
 * the provider and applies the members injector before returning it, and create wraps the
 * constructor.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevListPresenter_Factory implements Factory<DevListPresenter> {

    private final MembersInjector<DevListPresenter> devListPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public DevListPresenter_Factory(
            MembersInjector<DevListPresenter> devListPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // These checks run only with assertions enabled; otherwise a null injector or provider
        // would surface in get.
        assert devListPresenterMembersInjector != null;
        this.devListPresenterMembersInjector = devListPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public DevListPresenter get() {
        // Constructor injection happens first and member injection second, so injected fields are
        // set after the constructor has stored the helper.
        return MembersInjectors.injectMembers(
                devListPresenterMembersInjector, new DevListPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<DevListPresenter> create(
            MembersInjector<DevListPresenter> devListPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new DevListPresenter_Factory(devListPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
