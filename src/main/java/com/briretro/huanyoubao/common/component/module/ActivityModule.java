/*
 * Dagger module that supplies the activity given to its constructor, scoped so that one activity
 * component returns that same instance.
 */
package com.briretro.huanyoubao.common.component.module;

import android.app.Activity;

import com.briretro.huanyoubao.common.component.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }
}
