/*
 * Reads the SSID of the connected network and strips the surrounding double quotes.
 */
package com.briretro.huanyoubao.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * WiFi工具
 */
public class WifiUtil {

    /**
     * 手机当前连接的WiFi名称(去掉引号)
     */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        // The length check keeps a lone quote character from passing both end checks; "\"Home\""
        // becomes Home, while an unquoted SSID is returned as is.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
