/*
 * Wires each fragment's presenter to a RetrofitHelper and fills the fragment's fields. Builder
 * collects a FragmentModule and a TravelComponent, and build checks both. The constructor then
 * runs initialize once, which creates a provider for each presenter type and a members injector
 * for each fragment type over it. Each inject call hands the fragment to its injector, and
 * getActivity serves the module's Activity. The RetrofitHelper is not created here; it is fetched
 * from the TravelComponent whenever a presenter is built.
 */
package com.briretro.huanyoubao.common.component;

import android.app.Activity;

import com.briretro.huanyoubao.common.component.module.FragmentModule;
import com.briretro.huanyoubao.common.component.module.FragmentModule_ProvideActivityFactory;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.presenter.presenter.DevOrderPresenter;
import com.briretro.huanyoubao.presenter.presenter.DevOrderPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.FluxOrderPresenter;
import com.briretro.huanyoubao.presenter.presenter.FluxOrderPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.HomePresenter;
import com.briretro.huanyoubao.presenter.presenter.HomePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiPresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MinePresenter;
import com.briretro.huanyoubao.presenter.presenter.MinePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.PackagePresenter;
import com.briretro.huanyoubao.presenter.presenter.PackagePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.ShopPresenter;
import com.briretro.huanyoubao.presenter.presenter.ShopPresenter_Factory;
import com.briretro.huanyoubao.ui.fragment.DevOrderFragment;
import com.briretro.huanyoubao.ui.fragment.DevOrderFragment_MembersInjector;
import com.briretro.huanyoubao.ui.fragment.FluxOrderFragment;
import com.briretro.huanyoubao.ui.fragment.FluxOrderFragment_MembersInjector;
import com.briretro.huanyoubao.ui.fragment.HomeFragment;
import com.briretro.huanyoubao.ui.fragment.HomeFragment_MembersInjector;
import com.briretro.huanyoubao.ui.fragment.MiFiFragment;
import com.briretro.huanyoubao.ui.fragment.MiFiFragment_MembersInjector;
import com.briretro.huanyoubao.ui.fragment.MineFragment;
import com.briretro.huanyoubao.ui.fragment.MineFragment_MembersInjector;
import com.briretro.huanyoubao.ui.fragment.PackageFragment;
import com.briretro.huanyoubao.ui.fragment.PackageFragment_MembersInjector;
import com.briretro.huanyoubao.ui.fragment.ShopFragment;
import com.briretro.huanyoubao.ui.fragment.ShopFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and never reassigned, so a component's wiring is
 * fixed after construction.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<ShopPresenter> shopPresenterProvider;

  private MembersInjector<ShopFragment> shopFragmentMembersInjector;

  private Provider<MiFiPresenter> miFiPresenterProvider;

  private MembersInjector<MiFiFragment> miFiFragmentMembersInjector;

  private Provider<PackagePresenter> packagePresenterProvider;

  private MembersInjector<PackageFragment> packageFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<DevOrderPresenter> devOrderPresenterProvider;

  private MembersInjector<DevOrderFragment> devOrderFragmentMembersInjector;

  private Provider<FluxOrderPresenter> fluxOrderPresenterProvider;

  private MembersInjector<FluxOrderFragment> fluxOrderFragmentMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the module's Activity is computed on the first request and the same
   * object is returned for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not cached here: each get asks the TravelComponent again, so sharing depends on that
   * component. DaggerTravelComponent returns one cached instance.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private DaggerFragmentComponent(Builder builder) {
    // Only checked with assertions on; build is the sole caller and always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives a provider field's current value.
   * retrofitHelperProvider must be assigned before the presenter factories, and each presenter
   * provider before its fragment injector. Swapping these lines would hand a null provider down.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
      // Read when the anonymous factory is instantiated, so changing the builder afterwards does
      // not affect this component.
      private final TravelComponent travelComponent = builder.travelComponent;

      @Override
      public RetrofitHelper get() {
        // A null RetrofitHelper from the TravelComponent becomes a NullPointerException carrying
        // this message when a presenter is created, instead of a null reaching the presenter.
        return Preconditions.checkNotNull(
            travelComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The no-op injector means nothing is injected into the presenter after construction; its only
    // dependency from here is the RetrofitHelper provider. The provider is not wrapped in
    // DoubleCheck, so this component caches no presenter between inject calls, unlike the Activity
    // provider.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), retrofitHelperProvider);

    // Built over the presenter provider just created, so each injectMembers call asks that
    // provider for the fragment's presenter.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    this.shopPresenterProvider = ShopPresenter_Factory.create(MembersInjectors.<ShopPresenter>noOp(), retrofitHelperProvider);

    this.shopFragmentMembersInjector = ShopFragment_MembersInjector.create(shopPresenterProvider);

    this.miFiPresenterProvider = MiFiPresenter_Factory.create(MembersInjectors.<MiFiPresenter>noOp(), retrofitHelperProvider);

    this.miFiFragmentMembersInjector = MiFiFragment_MembersInjector.create(miFiPresenterProvider);

    this.packagePresenterProvider = PackagePresenter_Factory.create(MembersInjectors.<PackagePresenter>noOp(), retrofitHelperProvider);

    this.packageFragmentMembersInjector = PackageFragment_MembersInjector.create(packagePresenterProvider);

    this.minePresenterProvider = MinePresenter_Factory.create(MembersInjectors.<MinePresenter>noOp(), retrofitHelperProvider);

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);

    this.devOrderPresenterProvider = DevOrderPresenter_Factory.create(MembersInjectors.<DevOrderPresenter>noOp(), retrofitHelperProvider);

    this.devOrderFragmentMembersInjector = DevOrderFragment_MembersInjector.create(devOrderPresenterProvider);

    this.fluxOrderPresenterProvider = FluxOrderPresenter_Factory.create(MembersInjectors.<FluxOrderPresenter>noOp(), retrofitHelperProvider);

    this.fluxOrderFragmentMembersInjector = FluxOrderFragment_MembersInjector.create(fluxOrderPresenterProvider);
  }

  /**
   * Example: two calls return the same Activity object, and only the first runs the FragmentModule
   * provide method.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Dagger selects this overload by the argument's static type. A HomeFragment subclass passed
   * here gets only HomeFragment's injected fields.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ShopFragment shopFragment) {
    shopFragmentMembersInjector.injectMembers(shopFragment);
  }

  @Override
  public void inject(MiFiFragment miFiFragment) {
    miFiFragmentMembersInjector.injectMembers(miFiFragment);
  }

  @Override
  public void inject(PackageFragment packageFragment) {
    packageFragmentMembersInjector.injectMembers(packageFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(DevOrderFragment devOrderFragment) {
    devOrderFragmentMembersInjector.injectMembers(devOrderFragment);
  }

  @Override
  public void inject(FluxOrderFragment fluxOrderFragment) {
    fluxOrderFragmentMembersInjector.injectMembers(fluxOrderFragment);
  }

  /**
   * Holds the two required inputs until build. Both setters return the builder for chaining and
   * may be called in any order.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private TravelComponent travelComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // The checks run in this order, so when both inputs are missing the message names
      // FragmentModule.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (travelComponent == null) {
        throw new IllegalStateException(TravelComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument throws NullPointerException right here. A missing module is reported only
      // by build's IllegalStateException.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder travelComponent(TravelComponent travelComponent) {
      this.travelComponent = Preconditions.checkNotNull(travelComponent);
      return this;
    }
  }
}
