/*
 * Drives the device list screen end to end under Robolectric. Each test logs in or opens the MiFi
 * tab, launches MyMiFiActivity with a title extra, and waits for the list adapter to reach an
 * expected row count. It then reads row text and checks both the server's user record and the
 * default device stored locally through UserUtil. open, waitRows and row are used in that order,
 * because a row exists only after the adapter holds the data and a layout pass has run. Device ids
 * come from newDev, so tests do not share them.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.scanner.ScannerActivity;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.FluxDetailsActivity;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.MyMiFiActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** 我的设备列表，按设备号或扫码绑定，设默认，解绑，设备的套餐和剩余流量 */
@RunWith(RobolectricTestRunner.class)
public class MyMiFiTest {

    /**
     * Putting "T" before a fresh number from Stands.newPhone gives each test its own device id, so
     * bindings made by another test never match it.
     */
    private static String newDev() {
        return "T" + Stands.newPhone();
    }

    /** 像 MiFi 标签的"我的设备"行那样打开，等列表到达 */
    private static MyMiFiActivity open(int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMiFiActivity.class);
        intent.putExtra("title", "我的设备");
        MyMiFiActivity a = Robolectric.buildActivity(MyMiFiActivity.class, intent).setup().get();
        // The wait is on an exact count, not just a non-null adapter, so a test does not read rows
        // before the list has arrived. Pass 0 for a user with no devices.
        waitRows(a, rows);
        return a;
    }

    private static void waitRows(MyMiFiActivity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.mymifi_recycle_view);
        // The adapter is null until the list arrives, so both halves are checked. The condition
        // holds only once the adapter exists and holds exactly rows items.
        Stands.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
    }

    /** 列表第 i 行（先排一次版） */
    private static View row(MyMiFiActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.mymifi_recycle_view);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its view
        // holders. Without this pass, findViewHolderForAdapterPosition returns null and the
        // itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only positions that fit in the 1920-pixel height get a holder, so i must be a position
        // that is laid out.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the server's record for the logged-in phone, so assertions see what the app actually
     * sent and not only its local state.
     */
    private static TravelServer.User me() {
        return Stands.server.user(UserUtil.getPhone());
    }

    @Test
    public void mifiTabOpensMyDevices() {
        String dev = newDev();
        // openTab is handed the device id. The single row later shows that same id with 0M
        // remaining, because no package was bought for it.
        MainActivity main = MiFiTabTest.openTab(dev);
        MiFiTabTest.click(main, R.id.mifi_pdts_view);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMiFiActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built from the captured intent, not a new one, so the title shown is the
        // extra the tab put in.
        MyMiFiActivity a = Robolectric.buildActivity(MyMiFiActivity.class, next).setup().get();
        assertEquals("我的设备", ((TextView) a.findViewById(R.id.navigation_title)).getText().toString());
        waitRows(a, 1);
        assertEquals(dev, text(row(a, 0), R.id.mifi_deviceid));
        assertEquals("0M", text(row(a, 0), R.id.mifi_remain_text));
    }

    @Test
    public void bindById() {
        Stands.loginNewUser("123456");
        MyMiFiActivity a = open(0);
        TextView no = a.findViewById(R.id.mymifi_no_tv);

        // 空设备号：什么都不发，也没有提示
        no.setText("  ");
        a.findViewById(R.id.mymifi_bind_btn).performClick();
        // The condition is already true here, so the negative checks below run only after one pass
        // of the wait.
        Stands.waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(me().devs.isEmpty());

        String dev = newDev();
        no.setText(dev);
        a.findViewById(R.id.mymifi_bind_btn).performClick();
        waitRows(a, 1);
        assertEquals(dev, text(row(a, 0), R.id.mifi_deviceid));
        // The first bound device becomes the default both on the server and in UserUtil.
        assertEquals(dev, me().defaultdev);
        assertEquals(dev, UserUtil.getDefaultdev());
    }

    @Test
    public void bindByScanningQrCode() throws Exception {
        Stands.loginNewUser("123456");
        MyMiFiActivity a = open(0);
        a.findViewById(R.id.mymifi_scan_img).performClick();
        // Tapping the scan icon asks for the camera first. The scanner is started for a result
        // only after the permission result comes back granted.
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        // 用户允许
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());

        ActivityController<ScannerActivity> sc = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup();
        // The scanner's camera field is private, so it is read by reflection. Its preview size
        // sets the frame dimensions.
        Camera camera = ReflectionHelpers.getField(sc.get(), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        String dev = newDev();
        // 预览帧（NV21）：亮度平面画上二维码，色度取中值
        BitMatrix qr = new QRCodeWriter().encode(dev, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds width*height luma bytes followed by half as many chroma bytes. For example,
        // 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            // For an index i inside the luma plane, i % width is the column and i / width is the
            // row. A set cell becomes 0 (dark) and an unset one becomes 255.
            frame[i] = i < size.width * size.height
                    ? (qr.get(i % size.width, i / size.width) ? 0 : (byte) 255) : (byte) 128;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // A decoded code makes the scanner finish at once, with its result already set for the
        // caller.
        assertTrue(sc.get().isFinishing());

        // The result is routed back with the same request intent, so it matches the request the
        // screen started.
        shadowOf(a).receiveResult(scan.intent, shadowOf(sc.get()).getResultCode(), shadowOf(sc.get()).getResultIntent());
        TextView no = a.findViewById(R.id.mymifi_no_tv);
        // Scanning only fills the number field; binding still needs the button press below.
        assertEquals(dev, no.getText().toString());
        a.findViewById(R.id.mymifi_bind_btn).performClick();
        waitRows(a, 1);
        assertEquals(dev, text(row(a, 0), R.id.mifi_deviceid));
        assertTrue(me().devs.contains(dev));
    }

    @Test
    public void setDefaultDevice() {
        Stands.loginNewUser("123456");
        String first = newDev(), second = newDev();
        Stands.bindDev(first);
        Stands.bindDev(second);
        MyMiFiActivity a = open(2);
        // Row 1 holds the second bound device. Its check image asks for confirmation in a dialog
        // before the default changes.
        row(a, 1).findViewById(R.id.list_item_mifi_check_img).performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        // The wait is on the local default so it covers the whole round trip. Once it passes, the
        // server record is checked as well.
        Stands.waitFor(() -> second.equals(UserUtil.getDefaultdev()));
        assertEquals(second, me().defaultdev);
    }

    @Test
    public void unbindDevice() {
        Stands.loginNewUser("123456");
        String first = newDev(), second = newDev();
        Stands.bindDev(first);
        Stands.bindDev(second);
        MyMiFiActivity a = open(2);
        // Unbinding row 0 removes the first device, which had been the default.
        row(a, 0).findViewById(R.id.list_item_unbind_tv).performClick();
        MiFiTabTest.clickDialog(R.id.common_tip_submit);
        waitRows(a, 1);
        assertEquals(second, text(row(a, 0), R.id.mifi_deviceid));
        assertFalse(me().devs.contains(first));
        // 默认设备换成剩下的那台
        assertEquals(second, UserUtil.getDefaultdev());
    }

    @Test
    public void devicePackagesAndRemain() {
        Stands.loginNewUser("123456");
        String dev = newDev();
        Stands.bindDev(dev);
        // Buying package 101 for the device is what gives it the 1024M shown below. Without a
        // package the row reads 0M, as in the tab test.
        Stands.buyPkg(dev, "101", "30.00");
        MyMiFiActivity a = open(1);
        assertEquals("1024M", text(row(a, 0), R.id.mifi_remain_text));
        row(a, 0).findViewById(R.id.list_item_pkgs_detail_tv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The details screen receives the device id under the extra key vifiid.
        assertEquals(dev, next.getStringExtra("vifiid"));

        FluxDetailsActivity f = Robolectric.buildActivity(FluxDetailsActivity.class, next).setup().get();
        RecyclerView rv = f.findViewById(R.id.pkgs_detail_recycle_view);
        Stands.waitFor(() -> rv.getAdapter() != null);
        // FluxDetailsActivity has its own list, so it needs the same fixed layout pass as row()
        // before a holder can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("30天|国内流量1G", text(item, R.id.pkg_name_text));
        assertEquals("剩余流量：1024", text(item, R.id.pkg_remain_text));
        assertEquals("有效期：30天", text(item, R.id.expiryday_text));
    }
}
