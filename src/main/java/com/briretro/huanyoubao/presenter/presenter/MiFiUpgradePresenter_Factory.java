/*
 * Lets Dagger obtain MiFiUpgradePresenter objects without calling its constructor directly. The
 * two fields are fixed at creation. On every get() the provider yields a RetrofitHelper, the
 * presenter is constructed with it, and the members injector finishes the object before it is
 * handed back.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiFiUpgradePresenter_Factory  implements Factory<MiFiUpgradePresenter> {
    private final MembersInjector<MiFiUpgradePresenter> miFiUpgradePresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MiFiUpgradePresenter_Factory(
            MembersInjector<MiFiUpgradePresenter> miFiUpgradePresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        assert miFiUpgradePresenterMembersInjector != null;
        this.miFiUpgradePresenterMembersInjector = miFiUpgradePresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MiFiUpgradePresenter get() {
        // The constructor must run before member injection, because injectMembers works on an
        // existing object and returns that same object.
        return MembersInjectors.injectMembers(
                miFiUpgradePresenterMembersInjector,
                new MiFiUpgradePresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<MiFiUpgradePresenter> create(
            MembersInjector<MiFiUpgradePresenter> miFiUpgradePresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MiFiUpgradePresenter_Factory(miFiUpgradePresenterMembersInjector,
                mRetrofitHelperProvider);
    }

}
