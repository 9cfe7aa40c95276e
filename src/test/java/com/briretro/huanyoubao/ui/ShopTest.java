/*
 * Robolectric tests that open a tab of MainActivity, read rows from that tab's RecyclerView, click
 * through to the next screen, and then build that screen themselves from the captured Intent so
 * they can check its views. tab finds the fragment of the wanted class after the click. row forces
 * the list to lay out so a row has a view. text reads a TextView by id. Each test calls
 * Stands.start() first, and the expected names, prices, counts and phone number depend on the data
 * that sets up.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.ui.activity.GoodsDetailsActivity;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.PackageListActivity;
import com.briretro.huanyoubao.ui.fragment.PackageFragment;
import com.briretro.huanyoubao.ui.fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 商城、商品详情、拨打客服；套餐区域、区域套餐、套餐详情 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** 列表第 pos 行（先量一次布局，行才有视图） */
    static View row(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition gives null for a row that was never laid out. So the
        // method first waits until the adapter exists and holds more than pos items, then measures
        // and lays out the list in a fixed 1080 by 4000 pixel box.
        Stands.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Only rows that fit in the 4000 pixel height get a view holder. A row further down would
        // stay null, and reading itemView would throw a NullPointerException.
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View parent, int id) {
        // A missing id throws a NullPointerException, and a view that is not a TextView throws a
        // ClassCastException. Either way the test fails at the lookup rather than at the
        // assertion.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 主页面切到某标签，回它的页面 */
    static View tab(MainActivity main, int tabId, Class<?> fragment) {
        main.findViewById(tabId).performClick();
        Stands.waitFor(() -> true);
        // Returns the view of the first fragment whose class is exactly the requested one, so a
        // subclass does not match. Hidden fragments are not skipped: this checks that the tab's
        // fragment exists, not that it is the one shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragment) {
                return f.getView();
            }
        }
        // The failure message is the fragment's class name, raised when the manager holds no
        // fragment of that class.
        throw new AssertionError(fragment.getName());
    }

    @Test
    public void shopGridOpensProductAndCallsService() {
        Stands.start();
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist before the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shop = tab(main, R.id.shop_layout, ShopFragment.class);
        assertEquals("商城", text(shop, R.id.navigation_title));
        RecyclerView grid = shop.findViewById(R.id.goods_recyclerView);
        // row is called before the count is checked because row waits for the adapter to fill.
        // Asserting the count first could meet a missing or still empty adapter.
        View second = row(grid, 1);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("环游宝随身WiFi Pro", text(second, R.id.goods_item_name_text));

        second.findViewById(R.id.goods_item_layout).performClick();
        // getNextStartedActivity removes and returns the intent the click asked to start.
        // Robolectric does not launch it, so the test builds GoodsDetailsActivity from that intent
        // itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, next).setup().get();
        assertEquals("商品详情", text(details.getWindow().getDecorView(), R.id.navigation_title));
        assertEquals("环游宝随身WiFi Pro", text(details.getWindow().getDecorView(), R.id.goods_name_text));
        assertEquals("价格：399.00", text(details.getWindow().getDecorView(), R.id.goods_price_text));
        // dev_store_layout is visible for an item opened from the shop grid. The package test
        // expects it to be GONE for an item opened from a package list.
        assertEquals(View.VISIBLE, details.findViewById(R.id.dev_store_layout).getVisibility());

        // 客服 → 确认框 → 呼叫
        details.findViewById(R.id.service_text).performClick();
        // getLatestDialog returns the last dialog shown. The cast fails if the click showed some
        // other dialog class.
        CommonTipDialog dialog = (CommonTipDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否拨打客服电话:010-55550100", text(dialog.getWindow().getDecorView(), R.id.common_tip_content));
        dialog.findViewById(R.id.common_tip_cancel).performClick();
        // Cancelling the prompt must start nothing, so no intent may be queued.
        assertNull(shadowOf(details).getNextStartedActivity());
        // The second click shows a fresh prompt. Its submit button queues an ACTION_CALL intent
        // whose tel: URI carries the same number the prompt displayed.
        details.findViewById(R.id.service_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_tip_submit).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-55550100", call.getDataString());
    }

    @Test
    public void packageAreasListAndDetails() {
        Stands.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View pkgTab = tab(main, R.id.package_layout, PackageFragment.class);
        assertEquals("套餐", text(pkgTab, R.id.navigation_title));
        RecyclerView areas = pkgTab.findViewById(R.id.area_recyclerView);
        // Row 0 is fetched before the count is checked, for the same waiting reason as in the shop
        // test.
        View cn = row(areas, 0);
        assertEquals(3, areas.getAdapter().getItemCount());
        assertEquals("中国大陆", text(cn, R.id.pkg_area_title_text));

        cn.findViewById(R.id.pkg_area_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
        // The package list's navigation title is the name of the area row that was clicked.
        PackageListActivity list = Robolectric.buildActivity(PackageListActivity.class, next).setup().get();
        assertEquals("中国大陆", text(list.getWindow().getDecorView(), R.id.navigation_title));
        RecyclerView pkgs = list.findViewById(R.id.pkg_recyclerView);
        // Row 1 is the second package of that area, so row has to lay out at least two rows.
        View unlimited = row(pkgs, 1);
        assertEquals(2, pkgs.getAdapter().getItemCount());
        assertEquals("7天|国内不限量", text(unlimited, R.id.pkg_item_name_text));

        unlimited.findViewById(R.id.pkg_item_layout).performClick();
        next = shadowOf(list).getNextStartedActivity();
        // The intent carries goodstype extra_packet_list. The details screen built from it hides
        // dev_store_layout, unlike the shop path.
        assertEquals("extra_packet_list", next.getStringExtra("goodstype"));
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, next).setup().get();
        assertEquals("7天|国内不限量", text(details.getWindow().getDecorView(), R.id.goods_name_text));
        assertEquals("价格：50.00", text(details.getWindow().getDecorView(), R.id.goods_price_text));
        assertEquals(View.GONE, details.findViewById(R.id.dev_store_layout).getVisibility());
    }
}
