/*
 * Injects a HomeFragment by handing work to the base fragment's injector. The constructor or
 * create captures one HomePresenter provider. Each injectMembers call passes that same provider
 * on, so this injector sets nothing beyond what the base injector sets.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the provided presenter into the base fragment's field through the base class's injector.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPersenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPersenterProvider) {
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPersenterProvider) {
        return new HomeFragment_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // A null fragment is refused here, before the base injector is ever reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }

}
