/*
 * Dagger member injector that fills a ShopFragment's presenter field by handing the stored
 * ShopPresenter provider to BaseFragment_MembersInjector.injectMPersenter.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
    private final Provider<ShopPresenter> mPersenterProvider;

    public ShopFragment_MembersInjector(Provider<ShopPresenter> mPersenterProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider is stored
        // without complaint.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<ShopFragment> create(Provider<ShopPresenter> mPersenterProvider) {
        return new ShopFragment_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(ShopFragment instance) {
        // A null fragment throws NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
        }
    }
}
