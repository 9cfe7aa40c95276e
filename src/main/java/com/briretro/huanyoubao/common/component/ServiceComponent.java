/*
 * Declares a service-scoped component over TravelComponent and ServiceModule; with no methods, it
 * provides and injects nothing.
 */
package com.briretro.huanyoubao.common.component;

import com.briretro.huanyoubao.common.component.module.ServiceModule;
import com.briretro.huanyoubao.common.component.scope.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = TravelComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

}
