/*
 * Places orders by calling RetrofitHelper directly, then opens OrdersActivity and checks how the
 * device and package lists render them. It also checks the pop-up bubbles behind each row's
 * logistics and remark headers. Device orders sit in one RecyclerView; package orders sit in
 * another that appears only after its tab is tapped. Each bubble is fetched as the application's
 * latest PopupWindow, so every check must directly follow the click that opened it.
 */
package com.briretro.huanyoubao.ui;

import static com.briretro.huanyoubao.ui.ShopTest.row;
import static com.briretro.huanyoubao.ui.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 我的订单，设备订单和套餐订单，带详情气泡；状态 1 待付款 2 已付款 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Returns the most recent popup Robolectric recorded on the application, or null if none has
     * been shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void deviceAndPackageOrdersWithBubbles() {
        String phone = Stands.loginNewUser("123456");
        // The pay password is written straight to the server as an MD5, so the balance order below
        // can be paid without going through the password screens.
        Stands.server.user(phone).paypsw = TravelServer.md5("246810");
        // Deriving the device id from the new phone number keeps it unique to this login.
        String dev = "C" + phone;
        BuyTest.bind(dev);
        RetrofitHelper api = new RetrofitHelper();
        // All four orders share oid and appuid. c is refreshed before each call because the sign
        // is computed from that created value and the amount.
        String oid = UserUtil.getAPPOid(), appuid = UserUtil.getAppuid();
        // 设备订单：支付宝未付一单，余额付清一单（新的在前）
        String c = UserUtil.getCreated();
        // Code 0 means the order was accepted. toBlocking().first() waits for the single response,
        // so the orders exist before the screen loads them.
        assertEquals(0, api.alipayBuyPdts(oid, c, "299.00", UserUtil.getPaySign(c, "299.00"), "1", "1", appuid,
                "王五", "13900000003", "长安街1号", "1", "").toBlocking().first().getCode());
        c = UserUtil.getCreated();
        // The balance order passes the MD5 of the same digits stored above, plus the remark 白色
        // that the remark bubble shows later.
        assertEquals(0, api.balanceBuyPdts(oid, c, "399.00", UserUtil.getPaySign(c, "399.00"), "2", "5", appuid,
                "王五", "13900000003", "长安街1号", "1", "白色", MD5Util.GetMD5Code("246810")).toBlocking().first().getCode());
        // 套餐订单：支付宝未付
        c = UserUtil.getCreated();
        assertEquals(0, api.alipayBuyPkg(oid, c, "50.00", UserUtil.getPaySign(c, "50.00"), "102", "1", appuid, dev, "")
                .toBlocking().first().getCode());
        c = UserUtil.getCreated();
        // A second, identical package order gives the package list a row 1 for the bubble toggle
        // check.
        assertEquals(0, api.alipayBuyPkg(oid, c, "50.00", UserUtil.getPaySign(c, "50.00"), "102", "1", appuid, dev, "")
                .toBlocking().first().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class);
        intent.putExtra("title", "我的订单");
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        RecyclerView devList = orders.findViewById(R.id.dev_order_recycler_view);
        // Row 0 is the balance-paid order, because it was placed after the unpaid one.
        View paid = row(devList, 0);
        assertEquals(2, devList.getAdapter().getItemCount());
        assertEquals("环游宝随身WiFi Pro", text(paid, R.id.pdts_pname_text));
        assertEquals("订单状态：已付款", text(paid, R.id.pdts_ostate_text));
        assertEquals("物流状态：待发货", text(paid, R.id.pdts_pd_text));
        View unpaid = row(devList, 1);
        assertEquals("订单状态：待付款", text(unpaid, R.id.pdts_ostate_text));
        assertEquals("物流状态：未发货", text(unpaid, R.id.pdts_pd_text));

        // 物流气泡、备注气泡
        paid.findViewById(R.id.pdts_pd_layout).performClick();
        PopupWindow logistics = latestPopup();
        assertTrue(logistics.isShowing());
        // A paid order that has not shipped has no tracking number, so only the label remains.
        assertEquals("快递单号：", text(logistics.getContentView(), R.id.bubble_logistics_trackno_text));
        paid.findViewById(R.id.pdts_desc_layout).performClick();
        PopupWindow desc = latestPopup();
        assertTrue(desc.isShowing());
        assertEquals("白色", text(desc.getContentView(), R.id.bubble_desc_text));
        // 每行各自开合：另一行的物流气泡打开时可见，再点一下收起
        assertBubbleOpensThenCloses(unpaid.findViewById(R.id.pdts_pd_layout));

        // 套餐订单页
        orders.findViewById(R.id.orders_flux_tab).performClick();
        // The package list view is created only when its tab is opened, so the lookup returns null
        // until then.
        Stands.waitFor(() -> orders.findViewById(R.id.flux_order_recycler_view) != null);
        RecyclerView fluxList = orders.findViewById(R.id.flux_order_recycler_view);
        View pkg = row(fluxList, 0);
        assertEquals("7天|国内不限量", text(pkg, R.id.pkgs_pkname_text));
        assertEquals("订单状态：待支付", text(pkg, R.id.pkgs_state_text));
        assertEquals("使用区域：中国大陆", text(pkg, R.id.pkgs_areaname_text));
        pkg.findViewById(R.id.pkgs_desc_layout).performClick();
        assertTrue(latestPopup().isShowing());
        assertEquals("7天内有效，国内流量不限量", text(latestPopup().getContentView(), R.id.bubble_desc_text));
        assertBubbleOpensThenCloses(row(fluxList, 1).findViewById(R.id.pkgs_desc_layout));
    }

    /**
     * Clicks one header twice. The first click must show a bubble with visible content; the second
     * must dismiss that same PopupWindow.
     */
    private static void assertBubbleOpensThenCloses(View header) {
        header.performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // The content view is checked too, because a showing popup with hidden content would still
        // look closed.
        assertEquals(View.VISIBLE, popup.getContentView().getVisibility());
        header.performClick();
        assertFalse(popup.isShowing());
    }
}
