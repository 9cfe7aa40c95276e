/*
 * Shared test harness that starts the in-process backend and device stubs once per JVM. It counts
 * the RxJava scheduled actions that are still pending or running, and it pumps the Robolectric
 * main looper until a condition holds. Tests call start or loginNewUser first. The other helpers
 * then drive the stub backend through RetrofitHelper as the user that UserUtil holds, so they need
 * a login before them.
 */
package com.briretro.huanyoubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.stubs.device.DeviceServer;
import com.briretro.huanyoubao.stubs.server.TravelServer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;

/**
 * 测试共用：在本进程里起后台与设备替身（res/values/config.xml 指向的端口），
 * 等网络应答（io 线程上来，主线程 looper 上处理），开一个已登录的新用户。
 */
public final class Stands {
    public static final String DEV_ID = "868000000000001";
    public static final String REFERRER = "13800000000";
    /**
     * The cast applies only to the remainder, so the seed runs from 0 to 99,999,000 and always
     * fits the eight digits newPhone formats; for a remainder of 4321 the first phone is
     * 13904321001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000) * 1000);
    public static TravelServer server;
    public static DeviceServer device;

    /** 应用在 io 线程上还没做完的请求 */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    static {
        // Every RxJava scheduled action is wrapped: the count goes up when the action is scheduled
        // and down in finally once it has run, even if it throws, so a zero count means no
        // scheduled work is pending or running.
        RxJavaHooks.setOnScheduleAction(action -> {
            RUNNING.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    RUNNING.decrementAndGet();
                }
            };
        });
    }

    private Stands() {
    }

    /** 起替身；上一个测试还在路上的应答先在这里交付，免得它晚到时改写这个测试的登录信息 */
    public static synchronized void start() {
        try {
            // The stubs are created on the first call only, then shared by every test in the JVM
            // on the fixed ports 18080 and 18081.
            if (server == null) {
                server = TravelServer.start(18080);
                device = DeviceServer.start(18081, DEV_ID);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> RUNNING.get() == 0);
    }

    /** 主线程 looper 一直走，直到条件成立（至多 10 秒） */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first delivers main-thread callbacks posted by finished io work, and the
            // condition is checked afterwards, so waitFor(() -> true) simply drains the looper
            // once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop; the deadline is only checked
                // after a false result, so a condition that turns true on the last pass still
                // succeeds.
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** 在后台替身上注册一个新用户，并像 LoginActivity 那样登录、存下用户信息 */
    public static String loginNewUser(String password) {
        start();
        String phone = newPhone();
        RetrofitHelper api = new RetrofitHelper();
        String created = UserUtil.getCreated();
        // Each request gets a fresh created timestamp and its own signature, and the SMS code
        // needed by register is read straight from the stub backend rather than from a message.
        api.acqSms(UserUtil.getAPPOid(), created, UserUtil.getSMSSign(phone, created), phone).toBlocking().first();
        created = UserUtil.getCreated();
        assertEquals(0, api.register(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created), phone,
                MD5Util.GetMD5Code(password), server.smsCode(phone), REFERRER).toBlocking().first().getCode());
        created = UserUtil.getCreated();
        LoginBean login = api.login(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created), phone,
                MD5Util.GetMD5Code(password)).toBlocking().first();
        UserUtil.setPhone(phone);
        UserUtil.setPassword(password);
        // Only register is asserted to return code 0; the login data is stored whatever code the
        // login reply carries.
        UserUtil.setUserInfo(login.getData());
        return phone;
    }

    /** 在下拉刷新布局上按下、往下拉、松开 */
    public static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All four events share one down time and an x of 10; y goes 10, 110, 1010, which is a
        // 1000-pixel pull in two moves, then the finger lifts at 1010.
        float[] ys = {10, 110, 1010, 1010};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], 10, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** 在后台替身上把设备绑给当前登录的用户 */
    public static void bindDev(String devid) {
        String created = UserUtil.getCreated();
        assertEquals(0, new RetrofitHelper().boundDev(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created),
                UserUtil.getAppuid(), devid).toBlocking().first().getCode());
    }

    /** 解绑当前用户的设备（没绑也无妨），放回原样 */
    public static void unbindDev(String devid) {
        String created = UserUtil.getCreated();
        // The reply is not checked, so unbinding a device that is not bound does not fail the
        // test.
        new RetrofitHelper().unBoundDev(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created),
                UserUtil.getAppuid(), devid).toBlocking().first();
    }

    /** 当前用户设支付密码后，用余额给设备买一个套餐 */
    public static void buyPkg(String devid, String pkid, String price) {
        RetrofitHelper api = new RetrofitHelper();
        // The pay password is set before every purchase, and the same MD5 value is sent with
        // balanceBuyPkg; only the purchase is asserted to return 0.
        String pwd = MD5Util.GetMD5Code("135790");
        String created = UserUtil.getCreated();
        api.setPayPass(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created), UserUtil.getAppuid(), pwd)
                .toBlocking().first();
        created = UserUtil.getCreated();
        assertEquals(0, api.balanceBuyPkg(UserUtil.getAPPOid(), created, price, UserUtil.getPaySign(created, price),
                pkid, "5", UserUtil.getAppuid(), devid, "", pwd).toBlocking().first().getCode());
    }
}
