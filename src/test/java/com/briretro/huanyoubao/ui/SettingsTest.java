/*
 * Covers the update check and the about screen reached from settings. The update test answers the
 * dialog twice. The first time, without storage permission, it only triggers a permission request.
 * The second time, with permission, it downloads the package and starts an ACTION_VIEW intent
 * whose FileProvider URI is turned back into a file under external storage and read. A last check
 * sets the server's force flag inside try/finally. checkUpdate clears Robolectric's dialog record
 * after each dialog so the next wait sees only a newly shown one.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.ui.activity.AboutUsActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

/** 设置里检查更新、下载并交给安装器；关于我们与官网 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Only Stands.start runs before the activity is built; no user is logged in for these tests.
     */
    private static SettingActivity openSettings() {
        Stands.start();
        return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SettingActivity.class).putExtra("title", "设置")).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 点检查更新，等到更新对话框 */
    private static AlertDialog checkUpdate(SettingActivity setting) {
        setting.findViewById(R.id.setting_update_view).performClick();
        Stands.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Resetting the record means the next call's wait cannot return this same dialog.
        ShadowDialog.reset();
        return dialog;
    }

    /** 有新版本则提示；没有存储权限先申请；有了就下载后台的安装包并交给安装器 */
    @Test
    public void updateDownloadsApkAndHandsItToInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs(); // 手机上本有此目录
        // FileProvider 按 authority 静态缓存根目录，而每个测试的外部存储目录不同
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        SettingActivity setting = openSettings();
        // 1.0 is the version text the row shows before any check.
        assertEquals("1.0", text(setting.getWindow().getDecorView(), R.id.setting_update_text));

        AlertDialog dialog = checkUpdate(setting);
        assertEquals("1.修复已知问题\n2.优化流量包购买流程",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("稍后更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Without storage permission, the positive button only requests it, with request code 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stands.waitFor(() -> shadowOf(setting).getLastRequestedPermission() != null);
        assertEquals(1, shadowOf(setting).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(setting).getLastRequestedPermission().requestedPermissions);
        // Taking this intent empties the queue, so the later peek sees only the installer intent.
        shadowOf(setting).getNextStartedActivity(); // 系统的授权界面

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new dialog is needed for the second attempt, now that the permission is held.
        checkUpdate(setting).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stands.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.briretro.huanyoubao.fileProvider", apk.getAuthority());
        // external-path "download/" 指外部存储的 download 目录，里面是后台的安装包
        File file = new File(Environment.getExternalStorageDirectory(), apk.getPath());
        assertEquals("环游宝安装包（替身）", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // 强制更新：返回键关不掉更新框
        JsonObject version = ((JsonObject) ReflectionHelpers.getField(Stands.server, "conf")).getAsJsonObject("version");
        // The server config object is shared, so the flag is reset in finally. Only whether the
        // new dialog can be cancelled is checked.
        version.addProperty("isforce", 1);
        try {
            assertFalse(shadowOf(checkUpdate(setting)).isCancelable());
        } finally {
            version.addProperty("isforce", 0);
        }
    }

    /** 关于我们显示版本号和后台的介绍（<br> 换行），点网址用浏览器打开官网 */
    @Test
    public void aboutUsShowsServerTextAndOpensWebsite() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.setting_aboutus_view).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        View screen = about.getWindow().getDecorView();
        assertEquals("关于我们", text(screen, R.id.navigation_title));
        assertEquals("版本号：1.0", text(screen, R.id.tv_version));
        // The text comes from the server after the screen opens, so it is awaited before the full
        // comparison.
        Stands.waitFor(() -> text(screen, R.id.about_us_text).startsWith("环游宝随身WiFi"));
        assertEquals("环游宝随身WiFi，出境上网好帮手。\n客服电话：400-000-0000\n工作时间：9:00-18:00",
                text(screen, R.id.about_us_text));

        about.findViewById(R.id.tv_web_url).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://www.appmaker.example"), web.getData());
    }
}
