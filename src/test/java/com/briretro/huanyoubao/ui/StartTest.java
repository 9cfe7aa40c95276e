/*
 * A Robolectric test of the launch path. SplashActivity queues MainActivity and finishes; then
 * each of the five tab ids is clicked, and the visible fragment is checked against the expected
 * class in the same order. Next the activity is recreated through its controller, and the test
 * checks that exactly one fragment is visible. Finally it sends two back key presses to check the
 * exit toast and that the activity finishes.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.SplashActivity;
import com.briretro.huanyoubao.ui.fragment.HomeFragment;
import com.briretro.huanyoubao.ui.fragment.MiFiFragment;
import com.briretro.huanyoubao.ui.fragment.MineFragment;
import com.briretro.huanyoubao.ui.fragment.PackageFragment;
import com.briretro.huanyoubao.ui.fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 启动页打开主页面，五个标签各开自己的页面，连按两次返回退出 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainWithFiveTabs() {
        Stands.start();
        // The checks right after setup() need the splash to have queued MainActivity and started
        // finishing by the time setup() returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The controller is kept so that the same activity can be recreated later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // tabs and fragments are parallel arrays: clicking tabs[i] must leave fragments[i] as the
        // visible fragment.
        int[] tabs = {R.id.home_layout, R.id.shop_layout, R.id.mifi_layout, R.id.package_layout, R.id.mine_layout};
        Class<?>[] fragments = {HomeFragment.class, ShopFragment.class, MiFiFragment.class,
                PackageFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            Stands.waitFor(() -> true);
            Fragment shown = null;
            // Takes the last non-hidden fragment in the manager's list. If every fragment is
            // hidden, shown stays null and the next line throws a NullPointerException instead of
            // failing the assertion.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    shown = f;
                }
            }
            assertEquals(fragments[i], shown.getClass());
            // isShown also needs the view and all its ancestors to be visible. A fragment that is
            // not hidden but sits in a hidden container still fails here.
            assertTrue(shown.getView().isShown());
        }
        // 重建（如旋转）后只有首页一个 Fragment 显示
        main = controller.recreate().get();
        // Counts the fragments that are not hidden after recreate. Exactly one is required, so
        // restored fragments must not show on top of each other.
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown += f.isHidden() ? 0 : 1;
        }
        assertEquals(1, shown);

        // The first back press only shows the toast and leaves the activity running. The second
        // press, sent right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
