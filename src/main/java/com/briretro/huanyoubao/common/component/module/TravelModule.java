/*
 * Global Dagger module that exposes the application passed in, and one RetrofitHelper per
 * component through Singleton scope.
 */
package com.briretro.huanyoubao.common.component.module;

import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.api.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 全局Module：Application与RetrofitHelper
 */
@Module
public class TravelModule {

    private final TravelApplication application;

    public TravelModule(TravelApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    TravelApplication provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper() {
        // Built with no arguments, so all of its setup lives inside RetrofitHelper itself.
        return new RetrofitHelper();
    }
}
