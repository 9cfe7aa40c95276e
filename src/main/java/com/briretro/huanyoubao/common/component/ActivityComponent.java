/*
 * Declares the activity-scoped component. It depends on TravelComponent for app-wide objects and
 * uses ActivityModule, and each inject method fills the injected fields of one activity type. A
 * caller builds it with an ActivityModule and a TravelComponent, then passes the activity to the
 * matching inject overload.
 */
package com.briretro.huanyoubao.common.component;

import android.app.Activity;

import com.briretro.huanyoubao.common.component.module.ActivityModule;
import com.briretro.huanyoubao.common.component.scope.ActivityScope;
import com.briretro.huanyoubao.ui.activity.AboutUsActivity;
import com.briretro.huanyoubao.ui.activity.AddAddressActivity;
import com.briretro.huanyoubao.ui.activity.AddressActivity;
import com.briretro.huanyoubao.ui.activity.AddressListActivity;
import com.briretro.huanyoubao.ui.activity.CertificationActivity;
import com.briretro.huanyoubao.ui.activity.ConfirmPayPwdActivity;
import com.briretro.huanyoubao.ui.activity.DevListActivity;
import com.briretro.huanyoubao.ui.activity.EnsureOrderActivity;
import com.briretro.huanyoubao.ui.activity.FluxDetailsActivity;
import com.briretro.huanyoubao.ui.activity.ForgetActivity;
import com.briretro.huanyoubao.ui.activity.GoodsDetailsActivity;
import com.briretro.huanyoubao.ui.activity.LoginActivity;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.MiFiCmodeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiPwdActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSSIDActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSignalActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSimModeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiUpgradeActivity;
import com.briretro.huanyoubao.ui.activity.MyMiFiActivity;
import com.briretro.huanyoubao.ui.activity.MyTeamActivity;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;
import com.briretro.huanyoubao.ui.activity.PackageListActivity;
import com.briretro.huanyoubao.ui.activity.RegisterActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdRexPhoneActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity;
import com.briretro.huanyoubao.ui.activity.SplashActivity;
import com.briretro.huanyoubao.ui.activity.WalletActivity;
import com.briretro.huanyoubao.ui.activity.WalletDetailActivity;

import dagger.Component;

/**
 * Bindings marked with ActivityScope are cached per component instance, so two activities sharing
 * one component instance would also share those objects.
 */
@ActivityScope
@Component(dependencies = TravelComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * This Activity has to come from ActivityModule, because TravelComponent exposes only a
     * TravelApplication and a RetrofitHelper.
     */
    Activity getActivity();

    /**
     * The overload is chosen by the argument's static type. A subclass passed as SettingActivity
     * gets only SettingActivity's injected fields filled, not its own.
     */
    void inject(SettingActivity activity);

    void inject(AboutUsActivity activity);

    void inject(MainActivity activity);

    void inject(SplashActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(ForgetActivity activity);

    void inject(WalletActivity activity);

    void inject(MyTeamActivity activity);

    void inject(MiFiUpgradeActivity activity);

    void inject(MiFiCmodeActivity activity);

    void inject(MiFiSignalActivity activity);

    void inject(CertificationActivity activity);

    void inject(GoodsDetailsActivity activity);

    void inject(AddressActivity activity);

    void inject(AddressListActivity activity);

    void inject(AddAddressActivity activity);

    void inject(PackageListActivity activity);

    void inject(WalletDetailActivity activity);

    void inject(SetPayPwdActivity activity);

    void inject(SetPayPwdRexPhoneActivity activity);

    void inject(EnsureOrderActivity activity);

    void inject(MyMiFiActivity activity);

    void inject(MiFiSimModeActivity activity);

    void inject(MiFiSSIDActivity activity);

    void inject(MiFiPwdActivity activity);

    void inject(OrdersActivity activity);

    void inject(DevListActivity activity);

    void inject(FluxDetailsActivity activity);

    /**
     * An activity type with no overload here, and not passed as one of the listed supertypes,
     * cannot be injected, so its injected fields keep their default null.
     */
    void inject(ConfirmPayPwdActivity activity);
}
