/*
 * Root component for app-wide objects: TravelModule supplies a TravelApplication and a
 * RetrofitHelper. Each sits behind a DoubleCheck provider, so it is created on first request and
 * then shared. Dependent components such as DaggerFragmentComponent reach these objects only
 * through getContext and retrofitHelper.
 */
package com.briretro.huanyoubao.common.component;

import com.briretro.huanyoubao.common.component.module.TravelModule;
import com.briretro.huanyoubao.common.component.module.TravelModule_ProvideApplicationContextFactory;
import com.briretro.huanyoubao.common.component.module.TravelModule_ProvideRetrofitHelperFactory;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.api.RetrofitHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTravelComponent implements TravelComponent {
  private Provider<TravelApplication> provideApplicationContextProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerTravelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck caches the first result with double-checked locking, so concurrent first calls
   * still yield a single instance per component.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider = DoubleCheck.provider(TravelModule_ProvideApplicationContextFactory.create(builder.travelModule));

    this.provideRetrofitHelperProvider = DoubleCheck.provider(TravelModule_ProvideRetrofitHelperFactory.create(builder.travelModule));
  }

  @Override
  public TravelApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Example: a fragment component that calls this for three presenters receives the same
    // RetrofitHelper three times, and only the first call runs the module method.
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private TravelModule travelModule;

    private Builder() {
    }

    /**
     * Without a module the two factories would have nothing to call, so build fails early with
     * IllegalStateException.
     */
    public TravelComponent build() {
      if (travelModule == null) {
        throw new IllegalStateException(TravelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTravelComponent(this);
    }

    public Builder travelModule(TravelModule travelModule) {
      this.travelModule = Preconditions.checkNotNull(travelModule);
      return this;
    }
  }
}
