/*
 * Builds the activity-level object graph. A Builder collects an ActivityModule and a
 * TravelComponent, build() checks that both are present, and the private constructor wires every
 * provider once in initialize(). A shared RetrofitHelper provider forwards each request to
 * TravelComponent.retrofitHelper(). Each presenter provider is built on that helper provider, and
 * each activity's MembersInjector is built on its presenter provider. The inject(...) overloads
 * hand an activity to its injector, while getActivity() returns the Activity from ActivityModule,
 * cached per component.
 */
package com.briretro.huanyoubao.common.component;

import android.app.Activity;

import com.briretro.huanyoubao.common.component.module.ActivityModule;
import com.briretro.huanyoubao.common.component.module.ActivityModule_ProvideActivityFactory;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.presenter.presenter.AboutUsPresenter;
import com.briretro.huanyoubao.presenter.presenter.AboutUsPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.AddAddressPresenter;
import com.briretro.huanyoubao.presenter.presenter.AddAddressPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.AddressListPresenter;
import com.briretro.huanyoubao.presenter.presenter.AddressListPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.AddressPresenter;
import com.briretro.huanyoubao.presenter.presenter.AddressPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.CertificationPresenter;
import com.briretro.huanyoubao.presenter.presenter.CertificationPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.ConfirmPayPwdPresenter;
import com.briretro.huanyoubao.presenter.presenter.ConfirmPayPwdPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.DevListPresenter;
import com.briretro.huanyoubao.presenter.presenter.DevListPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.EnsureOrderPresenter;
import com.briretro.huanyoubao.presenter.presenter.EnsureOrderPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.FluxDetailsPresenter;
import com.briretro.huanyoubao.presenter.presenter.FluxDetailsPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.ForgetPresenter;
import com.briretro.huanyoubao.presenter.presenter.ForgetPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.GoodsDetailsPresenter;
import com.briretro.huanyoubao.presenter.presenter.GoodsDetailsPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.LoginPresenter;
import com.briretro.huanyoubao.presenter.presenter.LoginPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiCmodePresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiCmodePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiPwdPresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiPwdPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiSSIDPresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiSSIDPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiSignalPresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiSignalPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiSimModePresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiSimModePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MiFiUpgradePresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiUpgradePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MyMiFiPresenter;
import com.briretro.huanyoubao.presenter.presenter.MyMiFiPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.MyTeamPresenter;
import com.briretro.huanyoubao.presenter.presenter.MyTeamPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.OrdersPresenter;
import com.briretro.huanyoubao.presenter.presenter.OrdersPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.PackageListPresenter;
import com.briretro.huanyoubao.presenter.presenter.PackageListPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.RegisterPresenter;
import com.briretro.huanyoubao.presenter.presenter.RegisterPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdPresenter;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdRexPhonePresenter;
import com.briretro.huanyoubao.presenter.presenter.SetPayPwdRexPhonePresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.SettingPresenter;
import com.briretro.huanyoubao.presenter.presenter.SettingPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.SplashPresenter;
import com.briretro.huanyoubao.presenter.presenter.SplashPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.WalletDetailPresenter;
import com.briretro.huanyoubao.presenter.presenter.WalletDetailPresenter_Factory;
import com.briretro.huanyoubao.presenter.presenter.WalletPresenter;
import com.briretro.huanyoubao.presenter.presenter.WalletPresenter_Factory;
import com.briretro.huanyoubao.ui.activity.AboutUsActivity;
import com.briretro.huanyoubao.ui.activity.AboutUsActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.AddAddressActivity;
import com.briretro.huanyoubao.ui.activity.AddAddressActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.AddressActivity;
import com.briretro.huanyoubao.ui.activity.AddressActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.AddressListActivity;
import com.briretro.huanyoubao.ui.activity.AddressListActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.CertificationActivity;
import com.briretro.huanyoubao.ui.activity.CertificationActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.ConfirmPayPwdActivity;
import com.briretro.huanyoubao.ui.activity.ConfirmPayPwdActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.DevListActivity;
import com.briretro.huanyoubao.ui.activity.DevListActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.EnsureOrderActivity;
import com.briretro.huanyoubao.ui.activity.EnsureOrderActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.FluxDetailsActivity;
import com.briretro.huanyoubao.ui.activity.FluxDetailsActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.ForgetActivity;
import com.briretro.huanyoubao.ui.activity.ForgetActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.GoodsDetailsActivity;
import com.briretro.huanyoubao.ui.activity.GoodsDetailsActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.LoginActivity;
import com.briretro.huanyoubao.ui.activity.LoginActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.MiFiCmodeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiCmodeActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MiFiPwdActivity;
import com.briretro.huanyoubao.ui.activity.MiFiPwdActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MiFiSSIDActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSSIDActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MiFiSignalActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSignalActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MiFiSimModeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSimModeActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MiFiUpgradeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiUpgradeActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MyMiFiActivity;
import com.briretro.huanyoubao.ui.activity.MyMiFiActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.MyTeamActivity;
import com.briretro.huanyoubao.ui.activity.MyTeamActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;
import com.briretro.huanyoubao.ui.activity.OrdersActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.PackageListActivity;
import com.briretro.huanyoubao.ui.activity.PackageListActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.RegisterActivity;
import com.briretro.huanyoubao.ui.activity.RegisterActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.SetPayPwdActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.SetPayPwdRexPhoneActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdRexPhoneActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.SettingActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.SplashActivity;
import com.briretro.huanyoubao.ui.activity.SplashActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.WalletActivity;
import com.briretro.huanyoubao.ui.activity.WalletActivity_MembersInjector;
import com.briretro.huanyoubao.ui.activity.WalletDetailActivity;
import com.briretro.huanyoubao.ui.activity.WalletDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent and is obtained only through builder().build(). Every field is
 * assigned in initialize() and never reassigned afterwards, so a component keeps one fixed set of
 * providers for its whole life.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the module's provide method runs at most once per component and
   * later get() calls return that same Activity.
   */
  private Provider<Activity> ProvideActivityProvider;

  /**
   * Shared by every presenter factory below and adds no caching of its own. Each get() asks
   * TravelComponent again, and whether that yields one helper or many is decided there.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Presenter providers are plain factories with no DoubleCheck around them, so this component
   * itself caches no presenter. Each is created from retrofitHelperProvider plus a no-op members
   * injector.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Activity injectors receive the presenter provider, not a presenter, so no presenter is
   * requested while initialize() wires the graph.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<GoodsDetailsPresenter> goodsDetailsPresenterProvider;

  private MembersInjector<GoodsDetailsActivity> goodsDetailsActivityMembersInjector;

  private Provider<EnsureOrderPresenter> ensureOrderPresenterProvider;

  private MembersInjector<EnsureOrderActivity> ensureOrderActivityMembersInjector;

  private Provider<AddAddressPresenter> addAddressPresenterProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private Provider<AddressListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<AddressActivity> addressActivityMembersInjector;

  /**
   * From here down the fields repeat one pattern: a presenter provider and the injector for the
   * activity of the same name, with nothing shared between pairs except retrofitHelperProvider.
   */
  private Provider<DevListPresenter> devListPresenterProvider;

  private MembersInjector<DevListActivity> devListActivityMembersInjector;

  private Provider<OrdersPresenter> ordersPresenterProvider;

  private MembersInjector<OrdersActivity> ordersActivityMembersInjector;

  private Provider<PackageListPresenter> packageListPresenterProvider;

  private MembersInjector<PackageListActivity> packageListActivityMembersInjector;

  private Provider<CertificationPresenter> certificationPresenterProvider;

  private MembersInjector<CertificationActivity> certificationActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<ForgetPresenter> forgetPresenterProvider;

  private MembersInjector<ForgetActivity> forgetActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<SetPayPwdRexPhonePresenter> setPayPwdRexPhonePresenterProvider;

  private MembersInjector<SetPayPwdRexPhoneActivity> setPayPwdRexPhoneActivityMembersInjector;

  private Provider<SetPayPwdPresenter> setPayPwdPresenterProvider;

  private MembersInjector<SetPayPwdActivity> setPayPwdActivityMembersInjector;

  private Provider<ConfirmPayPwdPresenter> confirmPayPwdPresenterProvider;

  private MembersInjector<ConfirmPayPwdActivity> confirmPayPwdActivityMembersInjector;

  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  private Provider<WalletDetailPresenter> walletDetailPresenterProvider;

  private MembersInjector<WalletDetailActivity> walletDetailActivityMembersInjector;

  private Provider<MyTeamPresenter> myTeamPresenterProvider;

  private MembersInjector<MyTeamActivity> myTeamActivityMembersInjector;

  private Provider<FluxDetailsPresenter> fluxDetailsPresenterProvider;

  private MembersInjector<FluxDetailsActivity> fluxDetailsActivityMembersInjector;

  /**
   * The MiFi-named pairs are wired exactly like the shopping and account pairs above. Nothing in
   * this component gives them any input besides retrofitHelperProvider.
   */
  private Provider<MiFiCmodePresenter> miFiCmodePresenterProvider;

  private MembersInjector<MiFiCmodeActivity> miFiCmodeActivityMembersInjector;

  private Provider<MiFiPwdPresenter> miFiPwdPresenterProvider;

  private MembersInjector<MiFiPwdActivity> miFiPwdActivityMembersInjector;

  private Provider<MiFiSignalPresenter> miFiSignalPresenterProvider;

  private MembersInjector<MiFiSignalActivity> miFiSignalActivityMembersInjector;

  private Provider<MiFiSimModePresenter> miFiSimModePresenterProvider;

  private MembersInjector<MiFiSimModeActivity> miFiSimModeActivityMembersInjector;

  private Provider<MiFiSSIDPresenter> miFiSSIDPresenterProvider;

  private MembersInjector<MiFiSSIDActivity> miFiSSIDActivityMembersInjector;

  private Provider<MiFiUpgradePresenter> miFiUpgradePresenterProvider;

  private MembersInjector<MiFiUpgradeActivity> miFiUpgradeActivityMembersInjector;

  private Provider<MyMiFiPresenter> myMiFiPresenterProvider;

  private MembersInjector<MyMiFiActivity> myMiFiActivityMembersInjector;

  /**
   * Private, so only Builder.build() creates components, and only after both inputs were checked.
   * The assert is evaluated only when assertions are enabled, and it cannot fail on that path
   * because build() passes this.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. A fresh Builder starts with both inputs null, so activityModule(...)
   * and travelComponent(...) must each be called before build(). Example:
   * builder().activityModule(m).travelComponent(t).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create(...) call receives the current value of a field, so a provider
   * must be assigned before anything built on it. Moving a presenter line above
   * retrofitHelperProvider, or an injector above its presenter, would pass null in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module is read here, once, so later changes to the builder do not reach this provider.
    // DoubleCheck makes the first get() call the module and reuses that result on every later
    // call.
    this.ProvideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // An inline Factory bridges to the parent TravelComponent, which supplies the network helper;
    // this component does not provide one itself.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Captured when this provider is created, so the component keeps the TravelComponent set
          // at build time even if the Builder is changed afterwards.
          private final TravelComponent travelComponent = builder.travelComponent;

          @Override
          public RetrofitHelper get() {
            // Runs on every get(). If TravelComponent.retrofitHelper() returns null, checkNotNull
            // throws NullPointerException with this message, so null never reaches a presenter
            // factory.
            return Preconditions.checkNotNull(
                travelComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every presenter in this method is created with exactly these two arguments: a no-op members
    // injector and the shared helper provider.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    // Placed after its presenter provider because create(...) receives the field's value at this
    // moment, and splashPresenterProvider is non-null only from the line above onward.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
    this.goodsDetailsPresenterProvider=GoodsDetailsPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.goodsDetailsActivityMembersInjector=GoodsDetailsActivity_MembersInjector.create(goodsDetailsPresenterProvider);
    this.ensureOrderPresenterProvider=EnsureOrderPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.ensureOrderActivityMembersInjector=EnsureOrderActivity_MembersInjector.create(ensureOrderPresenterProvider);
    this.addAddressPresenterProvider=AddAddressPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.addAddressActivityMembersInjector=AddAddressActivity_MembersInjector.create(addAddressPresenterProvider);
    this.addressListPresenterProvider=AddressListPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.addressListActivityMembersInjector=AddressListActivity_MembersInjector.create(addressListPresenterProvider);
    // The three address screens get separate presenter providers and separate injectors, so wiring
    // or injecting one of them never touches the others.
    this.addressPresenterProvider=AddressPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.addressActivityMembersInjector=AddressActivity_MembersInjector.create(addressPresenterProvider);

    this.devListPresenterProvider=DevListPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.devListActivityMembersInjector=DevListActivity_MembersInjector.create(devListPresenterProvider);

    this.ordersPresenterProvider=OrdersPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.ordersActivityMembersInjector=OrdersActivity_MembersInjector.create(ordersPresenterProvider);

    this.packageListPresenterProvider=PackageListPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.packageListActivityMembersInjector=PackageListActivity_MembersInjector.create(packageListPresenterProvider);


    // Certification, login, register, forget and setting follow the same two-line form; each
    // injector line again depends on the presenter line just before it.
    this.certificationPresenterProvider=CertificationPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.certificationActivityMembersInjector=CertificationActivity_MembersInjector.create(certificationPresenterProvider);

    this.loginPresenterProvider=LoginPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.loginActivityMembersInjector=LoginActivity_MembersInjector.create(loginPresenterProvider);


    this.registerPresenterProvider=RegisterPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.registerActivityMembersInjector=RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.forgetPresenterProvider=ForgetPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.forgetActivityMembersInjector=ForgetActivity_MembersInjector.create(forgetPresenterProvider);

    this.settingPresenterProvider=SettingPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider);
    this.settingActivityMembersInjector=SettingActivity_MembersInjector.create(settingPresenterProvider);


    // The three pay-password screens each get their own presenter provider. This component shares
    // no presenter instance between them; only retrofitHelperProvider is common.
    this.setPayPwdRexPhonePresenterProvider=SetPayPwdRexPhonePresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.setPayPwdRexPhoneActivityMembersInjector=SetPayPwdRexPhoneActivity_MembersInjector.create(setPayPwdRexPhonePresenterProvider);

    this.setPayPwdPresenterProvider=SetPayPwdPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.setPayPwdActivityMembersInjector=SetPayPwdActivity_MembersInjector.create(setPayPwdPresenterProvider);

    this.confirmPayPwdPresenterProvider=ConfirmPayPwdPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.confirmPayPwdActivityMembersInjector=ConfirmPayPwdActivity_MembersInjector.create(confirmPayPwdPresenterProvider);


    this.aboutUsPresenterProvider=AboutUsPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.aboutUsActivityMembersInjector=AboutUsActivity_MembersInjector.create(aboutUsPresenterProvider);


    // Wallet and wallet detail use distinct presenter types, so a change to one factory's
    // signature affects only its own pair here.
    this.walletPresenterProvider=WalletPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.walletActivityMembersInjector=WalletActivity_MembersInjector.create(walletPresenterProvider);

    this.walletDetailPresenterProvider=WalletDetailPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.walletDetailActivityMembersInjector=WalletDetailActivity_MembersInjector.create(walletDetailPresenterProvider);


    this.myTeamPresenterProvider=MyTeamPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.myTeamActivityMembersInjector=MyTeamActivity_MembersInjector.create(myTeamPresenterProvider);


    this.fluxDetailsPresenterProvider=FluxDetailsPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.fluxDetailsActivityMembersInjector=FluxDetailsActivity_MembersInjector.create(fluxDetailsPresenterProvider);

    // The MiFi pairs from here through MyMiFi depend on nothing but retrofitHelperProvider, the
    // same as every earlier pair.
    this.miFiCmodePresenterProvider=MiFiCmodePresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.miFiCmodeActivityMembersInjector=MiFiCmodeActivity_MembersInjector.create(miFiCmodePresenterProvider);


    this.miFiPwdPresenterProvider=MiFiPwdPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.miFiPwdActivityMembersInjector=MiFiPwdActivity_MembersInjector.create(miFiPwdPresenterProvider);

    this.miFiSignalPresenterProvider=MiFiSignalPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.miFiSignalActivityMembersInjector=MiFiSignalActivity_MembersInjector.create(miFiSignalPresenterProvider);

    this.miFiSimModePresenterProvider=MiFiSimModePresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.miFiSimModeActivityMembersInjector=MiFiSimModeActivity_MembersInjector.create(miFiSimModePresenterProvider);


    this.miFiSSIDPresenterProvider=MiFiSSIDPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.miFiSSIDActivityMembersInjector=MiFiSSIDActivity_MembersInjector.create(miFiSSIDPresenterProvider);

    this.miFiUpgradePresenterProvider=MiFiUpgradePresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.miFiUpgradeActivityMembersInjector=MiFiUpgradeActivity_MembersInjector.create(miFiUpgradePresenterProvider);

    this.myMiFiPresenterProvider=MyMiFiPresenter_Factory.create(MembersInjectors.noOp(),retrofitHelperProvider);
    this.myMiFiActivityMembersInjector=MyMiFiActivity_MembersInjector.create(myMiFiPresenterProvider);




  }

  /**
   * Goes through the DoubleCheck provider, so repeated calls on one component return the same
   * Activity. A second component built with another module holds its own cache and returns its own
   * Activity.
   */
  @Override
  public Activity getActivity() {
    return ProvideActivityProvider.get();
  }

  /**
   * There is no injector field for MainActivity. The no-op injector sets nothing on it, so this
   * call fills no fields.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  /**
   * The remaining overloads each hand the activity to the injector wired for its type in
   * initialize(). A component exists only after initialize() has run, so these injectors are never
   * null when called.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
 
  }
  @Override
  public void inject(GoodsDetailsActivity goodsDetailsActivity) {
    goodsDetailsActivityMembersInjector.injectMembers(goodsDetailsActivity);

  }
  @Override
  public void inject(EnsureOrderActivity ensureOrderActivity) {
    ensureOrderActivityMembersInjector.injectMembers(ensureOrderActivity);

  }




  /**
   * Uses only the add-address injector, so injecting this screen leaves the address-list and
   * address wiring unused.
   */
  @Override
  public void inject(AddAddressActivity addAddressActivity) {
    addAddressActivityMembersInjector.injectMembers(addAddressActivity);

  }

  @Override
  public void inject(AddressListActivity addressListActivity) {
    addressListActivityMembersInjector.injectMembers(addressListActivity);

  }

  @Override
  public void inject(AddressActivity addressActivity) {
    addressActivityMembersInjector.injectMembers(addressActivity);

  }

  @Override
  public void inject(DevListActivity devListActivity) {
    devListActivityMembersInjector.injectMembers(devListActivity);

  }

  @Override
  public void inject(OrdersActivity ordersActivity) {
    ordersActivityMembersInjector.injectMembers(ordersActivity);

  }

  @Override
  public void inject(PackageListActivity packageListActivity) {
    packageListActivityMembersInjector.injectMembers(packageListActivity);

  }

  /**
   * Like every overload here, this one passes its argument straight to the injector without
   * checking it for null.
   */
  @Override
  public void inject(CertificationActivity certificationActivity) {
    certificationActivityMembersInjector.injectMembers(certificationActivity);

  }
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);

  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);

  }

  @Override
  public void inject(ForgetActivity forgetActivity) {
    forgetActivityMembersInjector.injectMembers(forgetActivity);

  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);

  }

  /**
   * Each pay-password overload reaches its own injector, so the three screens receive presenters
   * from three separate providers.
   */
  @Override
  public void inject(SetPayPwdRexPhoneActivity setPayPwdRexPhoneActivity) {
    setPayPwdRexPhoneActivityMembersInjector.injectMembers(setPayPwdRexPhoneActivity);

  }

  @Override
  public void inject(SetPayPwdActivity setPayPwdActivity) {
    setPayPwdActivityMembersInjector.injectMembers(setPayPwdActivity);

  }

  @Override
  public void inject(ConfirmPayPwdActivity confirmPayPwdActivity) {
    confirmPayPwdActivityMembersInjector.injectMembers(confirmPayPwdActivity);

  }

  /**
   * From here to the end the overloads follow the same single-line form. The parameter type alone
   * selects which injector field is used.
   */
  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
  }

  @Override
  public void inject(WalletActivity walletActivity) {
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  @Override
  public void inject(WalletDetailActivity walletDetailActivity) {
    walletDetailActivityMembersInjector.injectMembers(walletDetailActivity);
  }

  @Override
  public void inject(MyTeamActivity myTeamActivity) {
    myTeamActivityMembersInjector.injectMembers(myTeamActivity);
  }

  @Override
  public void inject(FluxDetailsActivity fluxDetailsActivity) {
    fluxDetailsActivityMembersInjector.injectMembers(fluxDetailsActivity);
  }

  /**
   * MiFi overloads begin here. They behave the same as the account and shopping overloads above;
   * only the injector field differs.
   */
  @Override
  public void inject(MiFiCmodeActivity miFiCmodeActivity) {
    miFiCmodeActivityMembersInjector.injectMembers(miFiCmodeActivity);
  }

  @Override
  public void inject(MiFiPwdActivity miFiPwdActivity) {
    miFiPwdActivityMembersInjector.injectMembers(miFiPwdActivity);
  }

  @Override
  public void inject(MiFiSignalActivity miFiSignalActivity) {
    miFiSignalActivityMembersInjector.injectMembers(miFiSignalActivity);
  }

  @Override
  public void inject(MiFiSimModeActivity miFiSimModeActivity) {
    miFiSimModeActivityMembersInjector.injectMembers(miFiSimModeActivity);
  }

  @Override
  public void inject(MiFiSSIDActivity miFiSSIDActivity) {
    miFiSSIDActivityMembersInjector.injectMembers(miFiSSIDActivity);
  }

  @Override
  public void inject(MiFiUpgradeActivity miFiUpgradeActivity) {
    miFiUpgradeActivityMembersInjector.injectMembers(miFiUpgradeActivity);
  }

  @Override
  public void inject(MyMiFiActivity myMiFiActivity) {
    myMiFiActivityMembersInjector.injectMembers(myMiFiActivity);
  }

  /**
   * Collects the two required inputs. Both fields start null and stay so until their setter is
   * called, which is how build() detects a missing one.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * Parent component that supplies RetrofitHelper. It is read only by the bridge factory created
     * in initialize().
     */
    private TravelComponent travelComponent;

    /**
     * Private, so a Builder can be obtained only through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks activityModule first, so when both are missing the message names ActivityModule. For
     * example, builder().travelComponent(t).build() throws IllegalStateException naming
     * ActivityModule. The return type is the interface, so callers do not see the concrete class.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (travelComponent == null) {
        throw new IllegalStateException(TravelComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException instead of waiting for build(). Calling it
     * twice keeps the last module. It returns this so calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as activityModule(...): null fails here and the last value wins. The
     * TravelComponent given is the one retrofitHelperProvider will call on every request.
     */
    public Builder travelComponent(TravelComponent travelComponent) {
      this.travelComponent = Preconditions.checkNotNull(travelComponent);
      return this;
    }
  }
}
