/*
 * Dagger factory for TravelModule.provideApplicationContext. get returns the module's application,
 * or throws NullPointerException with the given message if it is null. The constructor asserts a
 * non-null module, and create is a static shorthand for new.
 */
package com.briretro.huanyoubao.common.component.module;

import com.briretro.huanyoubao.common.support.TravelApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory. get() asks the module every time; the component wraps it in DoubleCheck.
 */
public final class TravelModule_ProvideApplicationContextFactory implements Factory<TravelApplication> {
  private final TravelModule module;

  public TravelModule_ProvideApplicationContextFactory(TravelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TravelApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravelApplication> create(TravelModule module) {
    return new TravelModule_ProvideApplicationContextFactory(module);
  }
}
