/*
 * Dagger members injector for AboutUsActivity: injectMembers rejects a null activity with a
 * NullPointerException, then delegates to BaseActivity_MembersInjector to set the activity's
 * mPersenter from the provider.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
    private final Provider<AboutUsPresenter> mPersenterProvider;

    public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> mPersenterProvider) {
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<AboutUsActivity> create(Provider<AboutUsPresenter> mPersenterProvider) {
        return new AboutUsActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(AboutUsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the mPersenter field from BaseActivity is injected, since the activity declares no
        // injected fields of its own.
        BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }
}
