/*
 * Dagger members injector for WalletDetailActivity. It stores a presenter Provider and, when
 * injectMembers is called, hands the activity to the BaseActivity injector, which fills the
 * presenter field from that provider.
 */
package com.briretro.huanyoubao.ui.activity;

import com.briretro.huanyoubao.common.base.BaseActivity_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.WalletDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDetailActivity_MembersInjector implements MembersInjector<WalletDetailActivity> {
    private final Provider<WalletDetailPresenter> mPersenterProvider;

    public WalletDetailActivity_MembersInjector(Provider<WalletDetailPresenter> mPersenterProvider) {
        // The assert is checked only when assertions are enabled. Otherwise a null provider is
        // stored without complaint.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<WalletDetailActivity> create(Provider<WalletDetailPresenter> mPersenterProvider) {
        return new WalletDetailActivity_MembersInjector(mPersenterProvider);
    }

    public void injectMembers(WalletDetailActivity instance) {
        // A null activity is rejected with a NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPersenter(instance, this.mPersenterProvider);
    }
}
