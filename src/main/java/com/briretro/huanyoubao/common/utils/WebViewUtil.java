/*
 * Opens a URL with an ACTION_VIEW intent and lets the system pick the app; startActivity throws
 * ActivityNotFoundException when no app handles it.
 */
package com.briretro.huanyoubao.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 网页跳转：用系统浏览器打开
 */
public class WebViewUtil {

    public static void jumpToWebView(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
