/*
 * Produces MiFiSimModePresenter objects on request from Dagger. The factory keeps the
 * RetrofitHelper provider and members injector it was created with. get() calls the provider and
 * passes the helper into the presenter's @Inject constructor. It then applies member injection and
 * returns the result, giving a fresh presenter per call.
 */
package com.briretro.huanyoubao.presenter.presenter;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MiFiSimModePresenter_Factory  implements Factory<MiFiSimModePresenter> {
    private final MembersInjector<MiFiSimModePresenter> miFiSimModePresenterMembersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;
    public MiFiSimModePresenter_Factory(
            MembersInjector<MiFiSimModePresenter> miFiSimModePresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // The non-null rule is enforced only when assertions are turned on; without them a null
        // slips through to the first get() call.
        assert miFiSimModePresenterMembersInjector != null;
        this.miFiSimModePresenterMembersInjector = miFiSimModePresenterMembersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MiFiSimModePresenter get() {
        return MembersInjectors.injectMembers(
                miFiSimModePresenterMembersInjector,
                new MiFiSimModePresenter(mRetrofitHelperProvider.get()));
    }

    public static Factory<MiFiSimModePresenter> create(
            MembersInjector<MiFiSimModePresenter> miFiSimModePresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MiFiSimModePresenter_Factory(miFiSimModePresenterMembersInjector, mRetrofitHelperProvider);
    }

}
