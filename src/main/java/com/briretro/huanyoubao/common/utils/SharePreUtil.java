/*
 * Reads and writes string and int values in one private preferences file, opened through the given
 * Context on every call, so all callers share one key space across both types.
 */
package com.briretro.huanyoubao.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，全部保存在同一个文件
 */
public class SharePreUtil {

    private static final String PREF_NAME = "huanyoubao_pref";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * defValue comes back only when the key is absent; a key stored as an int and read here throws
     * ClassCastException instead.
     */
    public static String getPrefString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return getPref(context).getInt(key, defValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        getPref(context).edit().putInt(key, value).apply();
    }
}
