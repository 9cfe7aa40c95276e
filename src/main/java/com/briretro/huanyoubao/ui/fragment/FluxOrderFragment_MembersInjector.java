/*
 * Fills the presenter of a FluxOrderFragment. injectMembers throws a NullPointerException for a
 * null fragment. Otherwise it passes the stored Provider to
 * BaseFragment_MembersInjector.injectMPersenter, which sets mPersenter. create is a static factory
 * returning the same injector as the constructor.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.FluxOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FluxOrderFragment_MembersInjector implements MembersInjector<FluxOrderFragment> {
    private final Provider<FluxOrderPresenter> mPersenterProvider;

    public FluxOrderFragment_MembersInjector(Provider<FluxOrderPresenter> mPersenterProvider) {
        // This check only runs when JVM assertions are enabled; without them a null provider is
        // stored.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<FluxOrderFragment> create(Provider<FluxOrderPresenter> mPersenterProvider) {
        return new FluxOrderFragment_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(FluxOrderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }
}
