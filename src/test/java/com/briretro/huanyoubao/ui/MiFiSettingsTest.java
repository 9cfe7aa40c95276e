/*
 * Opens each device settings screen from the MiFi tab of MainActivity and checks that its edit
 * reaches Stands.device or the TravelServer. Each test calls MiFiTabTest.openTab to log in,
 * optionally bind a device and load the tab. openFrom then clicks a row and builds the activity
 * from the intent that row started, so extras reach the screen as they do in the app. Edits
 * confirmed through the dialog are read back from Stands.device, which is static and seen by every
 * later test, so tearDown resets it.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.stubs.device.DeviceServer;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.MiFiCmodeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiPwdActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSSIDActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSignalActivity;
import com.briretro.huanyoubao.ui.activity.MiFiSimModeActivity;
import com.briretro.huanyoubao.ui.activity.MiFiUpgradeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 从 MiFi 标签打开的设备设置页：WiFi名称、WiFi密码、启动卡、用户卡、运营商、固件升级 */
@RunWith(RobolectricTestRunner.class)
public class MiFiSettingsTest {

    @After
    public void tearDown() {
        // Unbinding needs a logged-in session; tests that bound DEV_ID leave it bound until this
        // runs.
        if (UserUtil.isLogin()) {
            Stands.unbindDev(Stands.DEV_ID);
        }
        // 设备替身放回原样
        DeviceServer d = Stands.device;
        // The other tests assume these values on entry, for example the old password 12345678 and
        // the offer to go from 1.0.18 to 1.0.19.
        d.wifissid = "MiFi-0001";
        d.wifipwd = "12345678";
        d.sim = 0;
        d.cmode = 0;
        d.version = "1.0.18";
        d.newFirmware = "1.0.19";
    }

    /** 点标签页的一行，按它开的页面建起来 */
    private static <T extends Activity> T openFrom(MainActivity main, int row, Class<T> screen) {
        // click idles the main looper, so the started intent is already recorded when it is read
        // below.
        MiFiTabTest.click(main, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands its extras to the screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity a, int id) {
        return ((ToggleButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void changeWifiName() {
        MainActivity main = MiFiTabTest.openTab(Stands.DEV_ID);
        MiFiSSIDActivity a = openFrom(main, R.id.mifi_ssid_view, MiFiSSIDActivity.class);
        // The old name shown must come from the device.
        assertEquals(Stands.device.wifissid, text(a, R.id.old_ssid_text));
        EditText name = a.findViewById(R.id.new_ssid_text);
        // 名称清空：确定按钮不可点
        name.setText("x");
        name.setText("");
        assertFalse(a.findViewById(R.id.submit_button).isEnabled());
        // Leading and trailing spaces are entered on purpose; the device must receive the trimmed
        // name.
        name.setText(" 我的WiFi ");
        a.findViewById(R.id.submit_button).performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "WiFi名称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("我的WiFi", Stands.device.wifissid);
        // On success the screen finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeWifiPassword() {
        MainActivity main = MiFiTabTest.openTab(Stands.DEV_ID);
        MiFiPwdActivity a = openFrom(main, R.id.mifi_wifipwd_view, MiFiPwdActivity.class);
        EditText pwd = a.findViewById(R.id.wifi_newpwd_edittext);
        EditText ok = a.findViewById(R.id.wifi_okpwd_edittext);
        Button submit = a.findViewById(R.id.submit_button);

        // 不足 8 位（先输够 8 位再改短）：确定按钮不可点
        pwd.setText("abcd1234");
        ok.setText("abcd1234");
        pwd.setText("abc1234");
        ok.setText("abc1234");
        assertFalse(submit.isEnabled());
        // 两次不一致
        pwd.setText("abcd1234");
        // Both values are at least 8 characters, so only the mismatch check can stop this submit;
        // the device keeps the password set in tearDown.
        ok.setText("abcd12345");
        submit.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("12345678", Stands.device.wifipwd);

        ok.setText("abcd1234");
        submit.performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "WiFi密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abcd1234", Stands.device.wifipwd);
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchSimMode() {
        // No binding here; the tab still shows Stands.device, whose sim 0 shows as the inside
        // option checked.
        MainActivity main = MiFiTabTest.openTab(null);
        MiFiSimModeActivity a = openFrom(main, R.id.mifi_simmode_view, MiFiSimModeActivity.class);
        assertTrue(checked(a, R.id.sim_mode_value_inside));
        a.findViewById(R.id.sim_mode_outside).performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        // sim goes from 0 to 1 and the two toggles swap.
        assertEquals(1, Stands.device.sim);
        assertTrue(checked(a, R.id.sim_mode_value_outside));
        assertFalse(checked(a, R.id.sim_mode_value_inside));
    }

    @Test
    public void switchUserCardMode() {
        MainActivity main = MiFiTabTest.openTab(null);
        MiFiCmodeActivity a = openFrom(main, R.id.mifi_cmode_view, MiFiCmodeActivity.class);
        assertTrue(checked(a, R.id.custom_mode_value_off));
        a.findViewById(R.id.custom_mode_open).performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        // cmode goes from 0 to 1 and the two toggles swap.
        assertEquals(1, Stands.device.cmode);
        assertTrue(checked(a, R.id.custom_mode_value_open));
        assertFalse(checked(a, R.id.custom_mode_value_off));
    }

    @Test
    public void chooseOperatorThroughServer() {
        // A freshly bound device id, so the operator choice lands on a server record no other test
        // touches.
        String dev = "T" + Stands.newPhone();
        MainActivity main = MiFiTabTest.openTab(dev);
        MiFiSignalActivity a = openFrom(main, R.id.mifi_net_view, MiFiSignalActivity.class);
        // 后台回来的当前运营商：自动
        Stands.waitFor(() -> checked(a, R.id.signal_value_default));
        a.findViewById(R.id.signal_yidong).performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "网络切换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The choice is checked on the TravelServer's device record, not on Stands.device.
        assertEquals("46000", Stands.server.device(dev).operator);
        assertTrue(checked(a, R.id.signal_value_yidong));
        assertFalse(checked(a, R.id.signal_value_default));
    }

    @Test
    public void checkAndUpgradeFirmware() {
        MainActivity main = MiFiTabTest.openTab(null);
        MiFiUpgradeActivity a = openFrom(main, R.id.mifi_upgrade_view, MiFiUpgradeActivity.class);
        assertEquals(Stands.DEV_ID, text(a, R.id.mifi_devid_text));
        // The version line fills in after the check returns; 1.0.18 on the device against the
        // newer 1.0.19 gives the new-version suffix.
        Stands.waitFor(() -> text(a, R.id.mifi_version_text).contains("有新版本"));
        assertEquals("版本号：1.0.18(有新版本)", text(a, R.id.mifi_version_text));
        // Confirms the upgrade prompt that the check raised.
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        Stands.waitFor(() -> "开始升级".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.0.19", Stands.device.version);
        // 升级进度框的进度条到 100
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());

        // 再查：已是最新
        a.findViewById(R.id.mifi_check_text).performClick();
        Stands.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
