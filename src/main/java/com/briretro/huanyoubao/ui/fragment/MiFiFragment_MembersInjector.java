/*
 * Dagger members injector for MiFiFragment. create wraps a presenter provider, and injectMembers
 * passes the fragment and provider to BaseFragment_MembersInjector.injectMPersenter, which fills
 * the inherited presenter field. A null fragment throws NullPointerException, and a null provider
 * fails the assert only when assertions are enabled.
 */
package com.briretro.huanyoubao.ui.fragment;

import com.briretro.huanyoubao.common.base.BaseFragment_MembersInjector;
import com.briretro.huanyoubao.presenter.presenter.MiFiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiFiFragment_MembersInjector implements MembersInjector<MiFiFragment> {
    private final Provider<MiFiPresenter> mPersenterProvider;

    public MiFiFragment_MembersInjector(Provider<MiFiPresenter> mPersenterProvider) {  
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<MiFiFragment> create(Provider<MiFiPresenter> mPersenterProvider) {  
        return new MiFiFragment_MembersInjector(mPersenterProvider);
    }

    @Override  
    public void injectMembers(MiFiFragment instance) {  
        if (instance == null) {  
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }

}
