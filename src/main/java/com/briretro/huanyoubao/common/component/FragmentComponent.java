/*
 * Declares the fragment-scoped component. TravelComponent supplies app-wide objects,
 * FragmentModule supplies the Activity, and each inject method fills the fields of one fragment
 * type.
 */
package com.briretro.huanyoubao.common.component;

import android.app.Activity;

import com.briretro.huanyoubao.common.component.module.FragmentModule;
import com.briretro.huanyoubao.common.component.scope.FragmentScope;
import com.briretro.huanyoubao.ui.fragment.DevOrderFragment;
import com.briretro.huanyoubao.ui.fragment.FluxOrderFragment;
import com.briretro.huanyoubao.ui.fragment.HomeFragment;
import com.briretro.huanyoubao.ui.fragment.MiFiFragment;
import com.briretro.huanyoubao.ui.fragment.MineFragment;
import com.briretro.huanyoubao.ui.fragment.PackageFragment;
import com.briretro.huanyoubao.ui.fragment.ShopFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = TravelComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns the Activity bound in FragmentModule, since TravelComponent exposes no Activity.
     */
    Activity getActivity();

    //Fragment
    void inject(HomeFragment fragment);

    void inject(ShopFragment fragment);

    void inject(MiFiFragment fragment);

    void inject(PackageFragment fragment);

    void inject(MineFragment fragment);

    void inject(DevOrderFragment fragment);

    /**
     * A fragment type with no overload here, for itself or a supertype, cannot be injected through
     * this component.
     */
    void inject(FluxOrderFragment fragment);
}
