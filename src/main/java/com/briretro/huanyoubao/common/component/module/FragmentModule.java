/*
 * Dagger module that exposes the host Activity of the fragment passed to its constructor, scoped
 * per fragment component.
 */
package com.briretro.huanyoubao.common.component.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.briretro.huanyoubao.common.component.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    //提供Fragment所在的Activity
    @Provides
    @FragmentScope
    Activity provideActivity() {
        // Read from the fragment at call time, so it is null while the fragment is not attached.
        return mFragment.getActivity();
    }
}
