/*
 * Tests the MiFi tab of MainActivity and holds helpers that MiFiSettingsTest also uses. openTab
 * logs in a fresh user, optionally binds a device, opens the tab and waits for device data; tab,
 * text, click and clickDialog reach into the MiFiFragment's view and the latest dialog.
 * Stands.device is static and the tests edit it, so tearDown resets the fields changed here and
 * unbinds DEV_ID. Status text, the hide/show SSID toggle, restart and shutdown are checked through
 * Stands.device fields after the confirm dialog.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.stubs.device.DeviceServer;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.fragment.MiFiFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** MiFi 标签页的设备状态和默认设备，打开系统WiFi设置，页内的隐藏/显示、重启、关机 */
@RunWith(RobolectricTestRunner.class)
public class MiFiTabTest {

    @After
    public void tearDown() {
        if (UserUtil.isLogin()) {
            Stands.unbindDev(Stands.DEV_ID);
        }
        // 设备替身放回原样
        DeviceServer d = Stands.device;
        // These are the starting values the tests here rely on; hideThenShow and the restart and
        // shutdown tests also set some of them again on entry.
        d.dbm2 = -80;
        d.sim = 0;
        d.cmode = 0;
        d.hidessid = "1";
        d.initdev = 0;
    }

    /** 新用户登录（bindDev 为 null 则不绑设备）后点开 MiFi 标签，等设备列表和设备信息到达 */
    static MainActivity openTab(String bindDev) {
        Stands.loginNewUser("123456");
        if (bindDev != null) {
            Stands.bindDev(bindDev);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mifi_layout).performClick();
        // 先让标签页建好，设备信息延时 1 秒才取
        shadowOf(Looper.getMainLooper()).idle();
        // idleFor moves the paused main looper's clock forward, so work posted with a 1-second
        // delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The product id comes from Stands.device, so it appears even with no binding; when a
        // device was bound, its id must also be in the cached device list.
        Stands.waitFor(() -> Stands.DEV_ID.equals(text(main, R.id.mifi_pdtid_text))
                && (bindDev == null || UserUtil.getMyMifiDev().contains(bindDev)));
        // Drains every intent started so far, so a later getNextStartedActivity returns only what
        // the test itself triggers.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 丢掉首页开的
        }
        return main;
    }

    static MiFiFragment tab(MainActivity main) {
        // Returns null when no MiFiFragment is attached; text and click then fail with a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MiFiFragment) {
                return (MiFiFragment) f;
            }
        }
        return null;
    }

    static String text(MainActivity main, int id) {
        // The lookup is scoped to the fragment's view, so ids that other tabs also use resolve
        // inside the MiFi tab.
        return ((TextView) tab(main).getView().findViewById(id)).getText().toString();
    }

    /** 点一行（点后让 ButterKnife 的防连点复位） */
    static void click(MainActivity main, int id) {
        tab(main).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点对话框的按钮 */
    static void clickDialog(int id) {
        // Acts on whichever dialog was shown last, so call it right after the click that opens the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void tabShowsLiveStatusAndDefaultDeviceWithRemain() {
        // The device fields are set before login and tab opening, so the first fetch already sees
        // them.
        Stands.start();
        DeviceServer d = Stands.device;
        d.dbm2 = -100;
        d.sim = 1;
        d.cmode = 0;
        d.hidessid = "0";
        String dev = "T" + Stands.newPhone();
        Stands.loginNewUser("123456");
        Stands.bindDev(dev);
        // Buys package "101" for 30.00 on the new device so the tab has remaining data to show.
        Stands.buyPkg(dev, "101", "30.00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mifi_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Also waits for the package text, which can arrive after the device fields.
        Stands.waitFor(() -> Stands.DEV_ID.equals(text(main, R.id.mifi_pdtid_text))
                && !text(main, R.id.mifi_pkgs_text).isEmpty());

        // A dbm2 of -100 must display as 50%.
        assertEquals("50%", text(main, R.id.mifi_sigint_text));
        assertEquals(d.battery + "%", text(main, R.id.mifi_battery_text));
        assertEquals(d.wificount, text(main, R.id.mifi_wificount_text));
        assertEquals(d.wifissid, text(main, R.id.mifi_ssid_text));
        // hidessid "0" shows as hidden, sim 1 as the external card, and cmode 0 as off.
        assertEquals("已隐藏", text(main, R.id.mifi_hidessid_text));
        assertEquals(d.version, text(main, R.id.mifi_upgrade_text));
        assertEquals("外置卡", text(main, R.id.mifi_simmode_text));
        assertEquals("关闭", text(main, R.id.mifi_cmode_text));
        // 默认设备和它剩余的流量（1G 套餐）
        assertEquals("(默认)" + dev, text(main, R.id.mifi_pdts_text));
        assertEquals("1024M", text(main, R.id.mifi_pkgs_text));
    }

    @Test
    public void wlanRowOpensSystemWifiSettings() {
        MainActivity main = openTab(null);
        click(main, R.id.mifi_wlan_view);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
    }

    @Test
    public void hideThenShowSsidWithoutRestart() {
        MainActivity main = openTab(Stands.DEV_ID);
        DeviceServer d = Stands.device;
        d.hidessid = "1";
        d.initdev = 0;

        click(main, R.id.mifi_hidessid_view);
        clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", d.hidessid);

        // Clearing the toasts keeps the wait below from being met by the first "设置成功" toast.
        ShadowToast.reset();
        click(main, R.id.mifi_hidessid_view);
        // 取消按钮即"显示"
        clickDialog(R.id.common_tip_cancel);
        Stands.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", d.hidessid);
        // 没有重启设备
        assertEquals(0, d.initdev);
    }

    /** 未登录时下拉刷新也要收起 */
    @Test
    public void pullToRefreshEndsWhenLoggedOut() {
        Stands.start();
        UserUtil.loginOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mifi_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup layout = tab(main).getView().findViewById(R.id.refreshLayout);
        Stands.pullDown(layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the content is back at zero offset, so the refresh closed even without
        // a session.
        assertEquals(0f, layout.getChildAt(0).getTranslationY(), 0f);
    }

    @Test
    public void restartSendsInitdev1() {
        MainActivity main = openTab(Stands.DEV_ID);
        Stands.device.initdev = 0;
        click(main, R.id.mifi_restart_view);
        clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "指令已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Restart is sent as initdev 1.
        assertEquals(1, Stands.device.initdev);
    }

    @Test
    public void shutdownSendsInitdev2() {
        MainActivity main = openTab(Stands.DEV_ID);
        Stands.device.initdev = 0;
        click(main, R.id.mifi_shutdown_view);
        clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "指令已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Shutdown is sent as initdev 2.
        assertEquals(2, Stands.device.initdev);
    }
}
