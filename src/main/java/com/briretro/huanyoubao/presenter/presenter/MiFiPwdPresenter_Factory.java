/*
 * Creates MiFiPwdPresenter objects for Dagger by combining constructor and member injection.
 * create() or the constructor stores a members injector and a RetrofitHelper provider. Each get()
 * then asks the provider for a helper, builds a new presenter with it, and lets the injector fill
 * any injectable members before returning it.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiFiPwdPresenter_Factory  implements Factory<MiFiPwdPresenter> {
    private final MembersInjector<MiFiPwdPresenter> miFiPwdPresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MiFiPwdPresenter_Factory(
            MembersInjector<MiFiPwdPresenter> miFiPwdPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        assert miFiPwdPresenterMembersInjector != null;
        this.miFiPwdPresenterMembersInjector = miFiPwdPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MiFiPwdPresenter get() {
        // Member injection runs after construction, so injected members are set only once the
        // constructor has finished.
        return MembersInjectors.injectMembers(
                miFiPwdPresenterMembersInjector, new MiFiPwdPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<MiFiPwdPresenter> create(
            MembersInjector<MiFiPwdPresenter> miFiPwdPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MiFiPwdPresenter_Factory(miFiPwdPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
