/*
 * Supplies CertificationPresenter instances to Dagger: each get call takes a RetrofitHelper from
 * its provider, builds a new presenter with it, and runs the members injector on it before
 * returning it. The static create method is a shorthand for the constructor with the same two
 * arguments.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {

    private final MembersInjector<CertificationPresenter> certificationPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public CertificationPresenter_Factory(
            MembersInjector<CertificationPresenter> certificationPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // These assertions fire only when the runtime enables assertions; without them null
        // arguments are accepted and fail later in get.
        assert certificationPresenterMembersInjector != null;
        this.certificationPresenterMembersInjector = certificationPresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public CertificationPresenter get() {
        return MembersInjectors.injectMembers(
                certificationPresenterMembersInjector,
                new CertificationPresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<CertificationPresenter> create(
            MembersInjector<CertificationPresenter> certificationPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new CertificationPresenter_Factory(certificationPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
