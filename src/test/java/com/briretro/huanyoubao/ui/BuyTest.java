/*
 * UI tests for buying on the stub backend: a device order with quantity, address, remark and pay
 * way, and a data package for a chosen device. Static helpers build the goods-detail intent, step
 * from the detail page to EnsureOrderActivity, and submit through PayWayDialog. Others seed the
 * stub with bound devices and addresses, and AddressTest reuses addAddr and decor. Child
 * activities are built from the intents they would receive, their results are fed back with
 * receiveResult, and each order is checked in the stub user's order lists.
 */
package com.briretro.huanyoubao.ui;

import static com.briretro.huanyoubao.ui.ShopTest.row;
import static com.briretro.huanyoubao.ui.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.event.GoodsEvent;
import com.briretro.huanyoubao.common.utils.PayWayDialog;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.AddAddressActivity;
import com.briretro.huanyoubao.ui.activity.AddressListActivity;
import com.briretro.huanyoubao.ui.activity.DevListActivity;
import com.briretro.huanyoubao.ui.activity.EnsureOrderActivity;
import com.briretro.huanyoubao.ui.activity.GoodsDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 买设备（数量、地址、备注、支付方式），给设备买套餐（默认或选中的设备） */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /** 商品详情页的 intent，同 ShopFragment / PackageListActivity 所给 */
    static Intent goodsIntent(String goodstype, int id, String name, String price) {
        GoodsEvent goodsEvent = new GoodsEvent();
        goodsEvent.setGoodsId(id);
        goodsEvent.setGoodsImg("");
        goodsEvent.setGoodsName(name);
        goodsEvent.setGoodsPrice(price);
        goodsEvent.setGoodsDesc(name);
        goodsEvent.setGoodsNum(1);
        goodsEvent.setRealPrice("0");
        // buildActivity sets the component itself, so the action string is not used to resolve the
        // activity.
        Intent intent = new Intent(Stands.class.getName());
        intent.putExtra("title", "商品详情");
        intent.putExtra("goodstype", goodstype);
        intent.putExtra("extra_cart_list", goodsEvent);
        return intent;
    }

    /** 商品详情页按 adds 次“+”后点购买，打开确认订单页 */
    static EnsureOrderActivity ensureOrder(Intent goods, int adds) {
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, goods).setup().get();
        // The count starts at 1 from setGoodsNum, so one add gives two items, shown as x2.
        for (int i = 0; i < adds; i++) {
            details.findViewById(R.id.add_sub_add).performClick();
        }
        details.findViewById(R.id.buy_text).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(EnsureOrderActivity.class.getName(), next.getComponent().getClassName());
        EnsureOrderActivity ensure = Robolectric.buildActivity(EnsureOrderActivity.class, next).setup().get();
        // Idles the main looper once so work posted while the page was set up runs before the
        // caller looks at it.
        Stands.waitFor(() -> true);
        return ensure;
    }

    static Intent productIntent() {
        return goodsIntent("extra_device_list", 1, "环游宝随身WiFi", "299.00");
    }

    static Intent packageIntent() {
        return goodsIntent("extra_packet_list", 101, "30天|国内流量1G", "30.00");
    }

    /** 提交订单，在支付方式框里选第 way 行（0 支付宝 1 微信 2 余额）并确认 */
    static void submit(EnsureOrderActivity ensure, int way) {
        ensure.findViewById(R.id.ensure_order_submit_btn).performClick();
        // The dialog opened by the submit click is the latest one, so it has to be read right
        // after the click.
        PayWayDialog payWay = (PayWayDialog) ShadowDialog.getLatestDialog();
        row(payWay.findViewById(R.id.pay_way_recycle_view), way).performClick();
        payWay.findViewById(R.id.pay_way_sub_btn).performClick();
    }

    /** 走后台接口：绑定设备 */
    static void bind(String devid) {
        String created = UserUtil.getCreated();
        // Same request as Stands.bindDev, asserting code 0.
        assertEquals(0, new RetrofitHelper().boundDev(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created),
                UserUtil.getAppuid(), devid).toBlocking().first().getCode());
    }

    /** 走后台接口：添加地址（isdefault "0" 为默认） */
    static void addAddr(String uname, String isdefault) {
        String created = UserUtil.getCreated();
        // Every seeded address uses area 110101 and 长安街1号, which the list shows as 北京市-北京市-东城区
        // 长安街1号.
        assertEquals(0, new RetrofitHelper().addAddr(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created),
                UserUtil.getAppuid(), "13900000001", uname, isdefault, "110101", "长安街1号").toBlocking().first().getCode());
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void buyProductWithNewThenPickedAddress() {
        String phone = Stands.loginNewUser("123456");
        EnsureOrderActivity ensure = ensureOrder(productIntent(), 1);
        assertEquals("x2", text(decor(ensure), R.id.goods_num_text));
        // 598.00 is the 299.00 price times the two items.
        assertEquals("598.00", text(decor(ensure), R.id.ensure_order_submit_price_tv));
        // 没有地址：提示先添加
        Stands.waitFor(() -> ensure.findViewById(R.id.empty_address_rl).getVisibility() == View.VISIBLE);
        ensure.findViewById(R.id.ensure_order_submit_btn).performClick();
        // Submitting without an address is refused at once with this toast.
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());

        // 新加地址：从确认订单过来，强制为默认
        ensure.findViewById(R.id.empty_address_rl).performClick();
        Intent addIntent = shadowOf(ensure).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        // On this path the default switch is hidden from the form.
        assertEquals(View.GONE, add.findViewById(R.id.rl_default_address).getVisibility());
        ((EditText) add.findViewById(R.id.uname_edit_text)).setText("张三");
        ((EditText) add.findViewById(R.id.mobile_edit_text)).setText("13900000002");
        ((EditText) add.findViewById(R.id.addr_detail_edit_text)).setText("王府井大街2号");
        add.findViewById(R.id.area_name_text).performClick();
        // Confirming the picker without moving it keeps its first entries, 北京市-北京市-东城区.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stands.waitFor(() -> true);
        assertEquals("北京市-北京市-东城区", text(decor(add), R.id.area_name_text));
        add.findViewById(R.id.right_button).performClick();
        Stands.waitFor(add::isFinishing);
        // The result is handed back by hand, and the order page then shows the new address.
        shadowOf(ensure).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Stands.waitFor(() -> ensure.findViewById(R.id.address_rl).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(decor(ensure), R.id.ensure_order_consignee_tv));
        assertEquals("北京市-北京市-东城区 王府井大街2号", text(decor(ensure), R.id.ensure_address_tv));

        // 从地址列表另选一个
        addAddr("李四", "1");
        // 李四 was just added as a second, non-default address, so the list opened here has a row to
        // pick.
        ensure.findViewById(R.id.address_rl).performClick();
        Intent listIntent = shadowOf(ensure).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, listIntent).setup().get();
        RecyclerView rv = list.findViewById(R.id.xrv_address);
        View second = row(rv, 1);
        assertEquals("李四", text(second, R.id.receivername_text));
        second.performClick();
        // Tapping a row returns that address and finishes the list straight away.
        assertTrue(list.isFinishing());
        shadowOf(ensure).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", text(decor(ensure), R.id.ensure_order_consignee_tv));

        // 备注，默认支付方式（支付宝）下单；支付宝替身答未付
        ((EditText) ensure.findViewById(R.id.remark_edit_text)).setText(" 请尽快发货 ");
        ensure.findViewById(R.id.ensure_order_submit_btn).performClick();
        PayWayDialog payWay = (PayWayDialog) ShadowDialog.getLatestDialog();
        // Before paying, the button shows the total as 共598.00元.
        assertEquals("共598.00元", text(payWay.getWindow().getDecorView(), R.id.pay_way_sub_btn));
        payWay.findViewById(R.id.pay_way_sub_btn).performClick();
        TravelServer.User u = Stands.server.user(phone);
        // The order reaches the stub asynchronously, so the test waits for it before reading the
        // JSON.
        Stands.waitFor(() -> u.devOrders.size() == 1);
        JsonObject order = u.devOrders.get(0);
        assertEquals("2", order.get("num").getAsString());
        assertEquals("598.00", order.get("price").getAsString());
        assertEquals("李四", order.get("uname").getAsString());
        // The remark's surrounding spaces are stripped before it is sent.
        assertEquals("请尽快发货", order.get("desc").getAsString());
        // State 1 is what the stub records for this order, which Alipay left unpaid.
        assertEquals(1, order.get("state").getAsInt());
    }

    @Test
    public void buyPackageForPickedDevice() {
        String phone = Stands.loginNewUser("123456");
        // 没绑设备：提示先绑定
        EnsureOrderActivity unbound = ensureOrder(packageIntent(), 0);
        // With no bound device the device line shows 请前往绑定 and submit is refused.
        assertEquals("请前往绑定", text(decor(unbound), R.id.device_id));
        unbound.findViewById(R.id.ensure_order_submit_btn).performClick();
        assertEquals("请先绑定设备", ShadowToast.getTextOfLatestToast());

        // Device ids built from the phone are unique to each test user.
        String def = "A" + phone, other = "B" + phone;
        bind(def);
        bind(other);
        // The default set locally decides which device the order page shows first.
        UserUtil.setDefaultdev(def);
        EnsureOrderActivity ensure = ensureOrder(packageIntent(), 0);
        assertEquals(def, text(decor(ensure), R.id.device_id));

        // 从设备列表选非默认的那台
        ensure.findViewById(R.id.pay_device_rl).performClick();
        Intent devIntent = shadowOf(ensure).getNextStartedActivity();
        assertEquals("选择设备", devIntent.getStringExtra("title"));
        DevListActivity devList = Robolectric.buildActivity(DevListActivity.class, devIntent).setup().get();
        // Row 1 of the device list is the second bound device, other.
        View second = row(devList.findViewById(R.id.dev_list_recyclerView), 1);
        assertEquals(other, text(second, R.id.dev_deviceid));
        second.performClick();
        // Picking a device sets RESULT_OK before the result is handed back to the order page.
        assertEquals(Activity.RESULT_OK, shadowOf(devList).getResultCode());
        shadowOf(ensure).receiveResult(devIntent, shadowOf(devList).getResultCode(), shadowOf(devList).getResultIntent());
        assertEquals(other, text(decor(ensure), R.id.device_id));

        // 支付宝下单后由支付平台通知已付：套餐充到选中的设备
        submit(ensure, 0);
        TravelServer.User u = Stands.server.user(phone);
        Stands.waitFor(() -> u.pkgOrders.size() == 1);
        // notifyPaid plays the payment platform's paid notice for the order number and returns
        // true when the stub accepts it.
        assertTrue(Stands.server.notifyPaid(u.pkgOrders.get(0).get("onum").getAsString()));
        // Only the picked device receives the package; the default device gets none.
        assertEquals(1, Stands.server.device(other).pkgs.size());
        assertEquals(0, Stands.server.device(def).pkgs.size());
    }
}
