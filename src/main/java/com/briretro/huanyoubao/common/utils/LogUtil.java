/*
 * makeLogTag builds a tag from a class's simple name. e and i forward to Log's error and info
 * levels, with String.valueOf turning a null message into the text null.
 */
package com.briretro.huanyoubao.common.utils;

import android.util.Log;

/**
 * 日志工具，msg为null时也能打印
 */
public class LogUtil {

    public static String makeLogTag(Class<?> cls) {
        return cls.getSimpleName();
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
