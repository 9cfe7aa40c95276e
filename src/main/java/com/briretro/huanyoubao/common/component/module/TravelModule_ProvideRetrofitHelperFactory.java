/*
 * Dagger factory for TravelModule.provideRetrofitHelper. That method builds a new RetrofitHelper,
 * so each get on this factory alone yields a fresh instance. A null result throws
 * NullPointerException, and create is a static shorthand for the constructor.
 */
package com.briretro.huanyoubao.common.component.module;

import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory. get() asks the module every time; the component wraps it in DoubleCheck.
 */
public final class TravelModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final TravelModule module;

  public TravelModule_ProvideRetrofitHelperFactory(TravelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RetrofitHelper get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitHelper> create(TravelModule module) {
    return new TravelModule_ProvideRetrofitHelperFactory(module);
  }
}
