/*
 * Queues toasts onto the main thread through one Handler, so code on any thread can show a message
 * without holding a Context.
 */
package com.briretro.huanyoubao.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.briretro.huanyoubao.common.support.TravelApplication;

/**
 * 功    能：无需Context的Toast，任意线程可调用（切到主线程显示）
 */
public class UIUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main looper, even when the caller was already on it, and uses
                // TravelApplication.getInstance() as the Context.
                Toast.makeText(TravelApplication.getInstance(), msg, duration).show();
            }
        });
    }
}
