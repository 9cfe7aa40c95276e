/*
 * Checks the three payment ways on the order confirmation screen and the dialogs and toasts each
 * outcome produces. productOrder gives each test a logged-in user with a default address and an
 * EnsureOrderActivity for one device. BuyTest.submit then picks the way; as used here, 2 is
 * balance, 1 is WeChat and 0 is Alipay. Pay password, balance and orders are changed directly on
 * the TravelServer user, while the pay flag lives in UserUtil. Both must be set for balance
 * payment to reach the password pad.
 */
package com.briretro.huanyoubao.ui;

import static com.briretro.huanyoubao.ui.BuyTest.decor;
import static com.briretro.huanyoubao.ui.BuyTest.ensureOrder;
import static com.briretro.huanyoubao.ui.BuyTest.productIntent;
import static com.briretro.huanyoubao.ui.BuyTest.submit;
import static com.briretro.huanyoubao.ui.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.PayDialog;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.EnsureOrderActivity;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdRexPhoneActivity;
import com.briretro.huanyoubao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 余额（支付密码）、微信、支付宝支付与结果提示 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** 有默认地址的新用户，打开买一台设备的确认订单页 */
    private static EnsureOrderActivity productOrder() {
        Stands.loginNewUser("123456");
        BuyTest.addAddr("王五", "0");
        EnsureOrderActivity ensure = ensureOrder(productIntent(), 0);
        // Waiting for the address section means the default address added above has loaded before
        // any submit.
        Stands.waitFor(() -> ensure.findViewById(R.id.address_rl).getVisibility() == View.VISIBLE);
        return ensure;
    }

    /** 余额支付：在支付密码框里输六位 */
    private static void payBalance(EnsureOrderActivity ensure, String pwd) {
        submit(ensure, 2);
        // The pad is taken as the latest dialog, so no other dialog may open between submit and
        // this line.
        PayDialog payDialog = (PayDialog) ShadowDialog.getLatestDialog();
        int[] keys = {R.id.pwd_key_0, R.id.pwd_key_1, R.id.pwd_key_2, R.id.pwd_key_3, R.id.pwd_key_4,
                R.id.pwd_key_5, R.id.pwd_key_6, R.id.pwd_key_7, R.id.pwd_key_8, R.id.pwd_key_9};
        for (char c : pwd.toCharArray()) {
            payDialog.findViewById(keys[c - '0']).performClick();
        }
        // After six digits the dialog dismisses itself. The payment outcome arrives later and is
        // awaited by the caller.
        assertFalse(payDialog.isShowing());
    }

    private static String dialogText(Dialog dialog, int id) {
        // A dialog's views live in its window's decor view, so ShopTest.text is pointed there.
        return text(dialog.getWindow().getDecorView(), id);
    }

    @Test
    public void balancePayNeedsPasswordAndBalance() {
        EnsureOrderActivity ensure = productOrder();
        String phone = UserUtil.getPhone();
        // 还没设支付密码：提示去设置
        submit(ensure, 2);
        CommonTipDialog tip = (CommonTipDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还未设置支付密码是否去设置", dialogText(tip, R.id.common_tip_content));
        tip.findViewById(R.id.common_tip_submit).performClick();
        Intent next = shadowOf(ensure).getNextStartedActivity();
        assertEquals(SetPayPwdRexPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_pwd_status", 0));

        TravelServer.User u = Stands.server.user(phone);
        // Setting both the server password and the local flag makes the next submit open the pad
        // instead of the tip dialog.
        u.paypsw = TravelServer.md5("246810");
        UserUtil.setIsPay(1);
        // 密码错、余额不够：提示后台的 msg
        payBalance(ensure, "111111");
        Stands.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // 100 is below the order total, so the server refuses and its message becomes the toast.
        u.balance = 100;
        payBalance(ensure, "246810");
        Stands.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment leaves no device order on the server.
        assertEquals(0, u.devOrders.size());

        u.balance = 500;
        payBalance(ensure, "246810");
        Stands.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", dialogText(done, R.id.common_tip_title));
        assertEquals("购买成功，我们会尽快为您发货", dialogText(done, R.id.common_tip_content));
        assertEquals(1, u.devOrders.size());
        assertEquals(2, u.devOrders.get(0).get("state").getAsInt());
        // The order costs 299, since 500 - 299 = 201. State 2 marks the order as paid.
        assertEquals(201.0, u.balance, 0.001);
        // 查看订单
        done.findViewById(R.id.common_tip_cancel).performClick();
        assertEquals(OrdersActivity.class.getName(), shadowOf(ensure).getNextStartedActivity().getComponent().getClassName());
        // Viewing orders also finishes the confirmation screen.
        assertTrue(ensure.isFinishing());
    }

    @Test
    public void wechatAndAlipayAnswerUnpaid() {
        EnsureOrderActivity ensure = productOrder();
        TravelServer.User u = Stands.server.user(UserUtil.getPhone());
        // 微信：替身打开 WXPayEntryActivity，回未支付（用户取消）
        submit(ensure, 1);
        Stands.waitFor(() -> "正在打开微信支付…".equals(ShadowToast.getTextOfLatestToast()));
        // WXPayEntryActivity is started from the application context, so the intent is read from
        // the application's shadow, not the activity's.
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Building the entry activity delivers the unpaid answer at once, which is why the failure
        // toast and dialog are checked without a wait.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("支付失败", dialogText(failed, R.id.common_tip_title));
        assertEquals("查看订单", dialogText(failed, R.id.common_tip_cancel));
        failed.findViewById(R.id.common_tip_submit).performClick();
        // The dialog's submit button goes to MainActivity, and the order stays in state 1, unpaid.
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, u.devOrders.get(0).get("state").getAsInt());

        // 支付宝：替身回未支付，弹支付失败框，页面不动
        submit(ensure, 0);
        // Waiting for the second order as well as a showing dialog keeps the earlier failure
        // dialog from being mistaken for this one.
        Stands.waitFor(() -> u.devOrders.size() == 2 && ShadowDialog.getLatestDialog() instanceof CommonTipDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertEquals("支付失败", dialogText(unpaid, R.id.common_tip_title));
        unpaid.findViewById(R.id.common_tip_submit).performClick();
        assertEquals(1, u.devOrders.get(0).get("state").getAsInt());
        // A failed Alipay payment leaves the confirmation screen open, unlike the success path
        // below.
        assertFalse(ensure.isFinishing());

        // 只有测试把支付宝替身设成已付：9000 → 支付成功框
        PayTask.testResultStatus = "9000";
        try {
            submit(ensure, 0);
            Stands.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog
                    && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The value is restored in finally so that a failure here cannot leave later Alipay
            // payments answering 9000.
            PayTask.testResultStatus = "6001";
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", dialogText(done, R.id.common_tip_title));
        done.findViewById(R.id.common_tip_submit).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ensure).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ensure.isFinishing());
    }
}
