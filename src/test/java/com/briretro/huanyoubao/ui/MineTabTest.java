/*
 * Checks the Mine tab of MainActivity when logged out and when logged in, then the QR code screen,
 * then that two tabs keep separate views. openTabs starts Stands, builds MainActivity and clicks
 * each given tab in order. tabView finds the fragment of the wanted type and returns its root
 * view, so each lookup stays inside one tab. Row clicks are checked through the intent
 * MainActivity starts next: its target class and its "title" extra.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.ui.activity.AddressActivity;
import com.briretro.huanyoubao.ui.activity.CertificationActivity;
import com.briretro.huanyoubao.ui.activity.LoginActivity;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.MyTeamActivity;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;
import com.briretro.huanyoubao.ui.activity.QRCodeActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity;
import com.briretro.huanyoubao.ui.activity.WalletActivity;
import com.briretro.huanyoubao.ui.fragment.MineFragment;
import com.briretro.huanyoubao.ui.fragment.ShopFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的标签（手机号、实名状态、各行），我的二维码；各标签用自己的视图 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static MainActivity openTabs(int... tabs) {
        Stands.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            Stands.waitFor(() -> true);
        }
        return main;
    }

    private static View tabView(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Matching by isInstance also accepts subclasses; the first matching fragment wins.
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the type name of the missing fragment instead of returning a null view.
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 未登录：提示登录，头像行去登录，要登录的行不动，设置照开 */
    @Test
    public void loggedOutRowsNeedLogin() {
        MainActivity main = openTabs(R.id.mine_layout);
        View mine = tabView(main, MineFragment.class);
        assertEquals("未登录，点击登录", text(mine, R.id.mine_nickname_text));
        assertEquals("实名状态：", text(mine, R.id.mine_realstate_text));

        // The wallet row needs a login, so a logged-out click starts nothing.
        mine.findViewById(R.id.mine_wallet_view).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        mine.findViewById(R.id.mine_head_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Settings opens even when logged out, and it carries its title extra.
        mine.findViewById(R.id.mine_setting_view).performClick();
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("设置", setting.getStringExtra("title"));
    }

    /** 已登录：手机号、实名状态，各行带标题打开各自页面 */
    @Test
    public void loggedInShowsPhoneAndOpensRows() {
        String phone = Stands.loginNewUser("123456");
        MainActivity main = openTabs(R.id.mine_layout);
        View mine = tabView(main, MineFragment.class);
        assertEquals(phone, text(mine, R.id.mine_nickname_text));
        // A new user has not been certified, so both state texts show that.
        assertEquals("实名状态：未认证", text(mine, R.id.mine_realstate_text));
        assertEquals("未认证", text(mine, R.id.mine_real_text));

        // The three arrays are matched by index: row i must open screens[i] with titles[i], so a
        // new row needs entries at the same position in all three.
        int[] rows = {R.id.mine_wallet_view, R.id.mine_team_view, R.id.mine_real_view, R.id.mine_qr_view,
                R.id.mine_order_view, R.id.mine_address_view, R.id.mine_setting_view};
        Class<?>[] screens = {WalletActivity.class, MyTeamActivity.class, CertificationActivity.class,
                QRCodeActivity.class, OrdersActivity.class, AddressActivity.class, SettingActivity.class};
        String[] titles = {"我的钱包", "我的团队", "实名认证", "我的二维码", "我的订单", "收货地址", "设置"};
        for (int i = 0; i < rows.length; i++) {
            // Each row's intent is taken out before the next click, so getNextStartedActivity
            // returns the intent of this row alone.
            mine.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
        }
        mine.findViewById(R.id.mine_head_view).performClick();
        // Once the user is logged in, the head row opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** 我的二维码里是本人手机号（注册时填作推荐人） */
    @Test
    public void qrCodeCarriesMyPhone() throws Exception {
        String phone = Stands.loginNewUser("123456");
        MainActivity main = openTabs(R.id.mine_layout);
        tabView(main, MineFragment.class).findViewById(R.id.mine_qr_view).performClick();
        // The QR screen is built from the intent MainActivity started, so its title extra reaches
        // the navigation bar.
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertEquals("我的二维码", text(qr.getWindow().getDecorView(), R.id.navigation_title));
        assertEquals(phone, text(qr.getWindow().getDecorView(), R.id.qrcode_phone_text));

        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        // Copies the pixels as ARGB ints with a row stride of w, the layout RGBLuminanceSource
        // takes.
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        // ZXing decodes the image shown on screen; its text must be the user's own phone number.
        assertEquals(phone, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText());
    }

    /** 各标签绑定自己的视图：先开商城再开我的，两个标题各是各的 */
    @Test
    public void tabsKeepTheirOwnTitles() {
        MainActivity main = openTabs(R.id.shop_layout, R.id.mine_layout);
        // Each title is read from its own fragment's view; if the tabs shared one view, the same
        // title would show twice.
        assertEquals("商城", text(tabView(main, ShopFragment.class), R.id.navigation_title));
        assertEquals("我的", text(tabView(main, MineFragment.class), R.id.navigation_title));
    }
}
