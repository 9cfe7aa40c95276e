/*
 * Declares the app-wide singleton component over TravelModule. Its two methods are the only
 * bindings that dependent components can read from it.
 */
package com.briretro.huanyoubao.common.component;

import com.briretro.huanyoubao.common.component.module.TravelModule;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton //Scope == Singleton
@Component(modules = TravelModule.class)
public interface TravelComponent {

    TravelApplication getContext();

    RetrofitHelper retrofitHelper();

}
