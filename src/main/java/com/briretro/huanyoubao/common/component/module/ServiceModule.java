package com.briretro.huanyoubao.common.component.module;

import dagger.Module;

/**
 * ServiceComponent的Module，暂无绑定
 */
@Module
public class ServiceModule {
}
