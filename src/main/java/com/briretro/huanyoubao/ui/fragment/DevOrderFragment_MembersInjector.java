/*
 * Fills the presenter of a DevOrderFragment. injectMembers rejects a null fragment with a
 * NullPointerException. It then hands the stored Provider to
 * BaseFragment_MembersInjector.injectMPersenter, which sets the fragment's mPersenter. create
 * builds the same injector as the constructor.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.DevOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevOrderFragment_MembersInjector implements MembersInjector<DevOrderFragment> {
    private final Provider<DevOrderPresenter> mPersenterProvider;

    public DevOrderFragment_MembersInjector(Provider<DevOrderPresenter> mPersenterProvider) {
        // This check only runs when JVM assertions are enabled; otherwise a null provider is
        // accepted.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<DevOrderFragment> create(Provider<DevOrderPresenter> mPersenterProvider) {
        return new DevOrderFragment_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(DevOrderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }
}
