/*
 * Application entry that stores itself in a static field and builds the global Dagger component
 * from a TravelModule that wraps it. The activity and fragment bases read this component through
 * getInstance to build their own components. It also offers small helpers for empty-string checks,
 * the version name, the default locale language and hiding the soft keyboard.
 */
package com.briretro.huanyoubao.common.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.briretro.huanyoubao.common.component.DaggerTravelComponent;
import com.briretro.huanyoubao.common.component.TravelComponent;
import com.briretro.huanyoubao.common.component.module.TravelModule;

import java.util.Locale;

/**
 * 功    能：应用入口，持有全局的TravelComponent
 */
public class TravelApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static TravelApplication instance;

    private TravelComponent mTravelComponent;

    public static TravelApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mTravelComponent = DaggerTravelComponent.builder()
                .travelModule(new TravelModule(this))
                .build();
    }

    //各界面的Component都依赖它
    public TravelComponent getTravelComponent() {
        return mTravelComponent;
    }

    public static boolean isEmpty(String str) {
        // A null string and a zero-length string both count as empty; a string of spaces does not.
        return str == null || str.length() == 0;
    }

    //版本名称，取不到时返回空串
    public String getVersion() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A null versionName is mapped to the empty string too, so callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //系统语言
    public static String getLocaleLanguage() {
        return Locale.getDefault().getLanguage();
    }

    //隐藏软键盘
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
