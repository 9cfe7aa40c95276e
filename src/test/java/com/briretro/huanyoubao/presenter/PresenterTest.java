/*
 * Runs the real presenters and RetrofitHelper against the stubs and records what reaches the view.
 * Each test attaches one Recorder, makes a presenter call and then calls await. await pumps the
 * main looper until a success callback or noNetWork arrives. The signature and password checks use
 * a user made by Stands.loginNewUser.
 */
package com.briretro.huanyoubao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPkgBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPkgBean;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.RegisterBean;
import com.briretro.huanyoubao.model.bean.WXBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.WXBuyPkgBean;
import com.briretro.huanyoubao.presenter.contract.EnsureOrderContract;
import com.briretro.huanyoubao.presenter.contract.LoginContract;
import com.briretro.huanyoubao.presenter.contract.MiFiSSIDContract;
import com.briretro.huanyoubao.presenter.contract.RegisterContract;
import com.briretro.huanyoubao.presenter.presenter.EnsureOrderPresenter;
import com.briretro.huanyoubao.presenter.presenter.LoginPresenter;
import com.briretro.huanyoubao.presenter.presenter.MiFiSSIDPresenter;
import com.briretro.huanyoubao.presenter.presenter.RegisterPresenter;
import com.briretro.huanyoubao.stubs.device.DeviceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 真的 Presenter 与 RetrofitHelper 对着替身：签名被接受，错密码回非 0，网络失败到 noNetWork */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    /** 记下回调的 View */
    static class Recorder implements LoginContract.View, RegisterContract.View, EnsureOrderContract.View,
            MiFiSSIDContract.View {
        /**
         * Holds the latest success bean of any type; await clears it, so one Recorder can serve
         * several presenters in turn.
         */
        Object result;
        String noNetWork;

        /**
         * showError is ignored, so a call that only reports an error never ends await and fails
         * after the ten-second timeout.
         */
        @Override public void showError(String msg) { }
        @Override public void noNetWork(String e) { noNetWork = e; }
        @Override public void loginSuccess(LoginBean bean) { result = bean; }
        @Override public void acqSmsSuccess(AcqSmsBean bean) { result = bean; }
        @Override public void registerSuccess(RegisterBean bean) { result = bean; }
        @Override public void getAddrSuccess(AddrListBean bean) { result = bean; }
        @Override public void alipayBuyPdtsSuccess(AlipayBuyPdtsBean bean) { result = bean; }
        @Override public void wxBuyPdtsSuccess(WXBuyPdtsBean bean) { result = bean; }
        @Override public void balanceBuyPdtsSuccess(BalanceBuyPdtsBean bean) { result = bean; }
        @Override public void alipayBuyPkgSuccess(AlipayBuyPkgBean bean) { result = bean; }
        @Override public void wxBuyPkgSuccess(WXBuyPkgBean bean) { result = bean; }
        @Override public void balanceBuyPkgSuccess(BalanceBuyPkgBean bean) { result = bean; }
        @Override public void setDevSSIDSuccess(ChangeDevInfoBean bean) { result = bean; }

        <T> T await() {
            // noNetWork is never cleared, so once it is set every later await returns at once,
            // with a null result if no bean came.
            Stands.waitFor(() -> result != null || noNetWork != null);
            @SuppressWarnings("unchecked") T t = (T) result;
            result = null;
            return t;
        }
    }

    /** 基础签名、短信签名、支付签名的请求都被后台接受 */
    @Test
    public void userUtilSignsAreAccepted() {
        String phone = Stands.loginNewUser("abc123");
        Recorder view = new Recorder();

        LoginPresenter login = new LoginPresenter(new RetrofitHelper());
        login.attachView(view);
        String created = UserUtil.getCreated();
        login.login(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created), phone, MD5Util.GetMD5Code("abc123"));
        // Logging in with the user's real password must give code 0, which shows the base
        // signature is accepted.
        assertEquals(0, view.<LoginBean>await().getCode());

        // acqSms is signed from both the phone and the timestamp, a different signature from the
        // base one.
        RegisterPresenter sms = new RegisterPresenter(new RetrofitHelper());
        sms.attachView(view);
        created = UserUtil.getCreated();
        sms.acqSms(UserUtil.getAPPOid(), created, UserUtil.getSMSSign(phone, created), phone);
        assertEquals(0, view.<AcqSmsBean>await().getCode());

        // The pay password is written straight into the stub's user record instead of being set
        // through an API call.
        Stands.server.user(phone).paypsw = MD5Util.GetMD5Code("123456");
        EnsureOrderPresenter order = new EnsureOrderPresenter(new RetrofitHelper());
        order.attachView(view);
        created = UserUtil.getCreated();
        order.balanceBuyPdts(UserUtil.getAPPOid(), created, "299.00", UserUtil.getPaySign(created, "299.00"), "1", "5",
                UserUtil.getAppuid(), "张三", phone, "北京市朝阳区", "1", "", MD5Util.GetMD5Code("123456"));
        assertEquals(0, view.<BalanceBuyPdtsBean>await().getCode());
        // After paying 299.00 from the balance, the stub user is expected to hold 201.0, compared
        // within 0.001.
        assertEquals(201.0, Stands.server.user(phone).balance, 0.001);
        assertEquals(null, view.noNetWork);
    }

    /** 错密码登录：View 收到非 0 的 code */
    @Test
    public void wrongPasswordReachesViewWithNonZeroCode() {
        String phone = Stands.loginNewUser("abc123");
        Recorder view = new Recorder();
        LoginPresenter login = new LoginPresenter(new RetrofitHelper());
        login.attachView(view);
        String created = UserUtil.getCreated();
        // The MD5 of abc124 differs from that of the registered abc123, so the stub answers
        // through loginSuccess with a non-zero code and this message, not through noNetWork.
        login.login(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created), phone, MD5Util.GetMD5Code("abc124"));
        LoginBean bean = view.await();
        assertNotEquals(0, bean.getCode());
        assertEquals("手机号或密码错误", bean.getMsg());
    }

    /** 设备连不上：到 noNetWork（设备替身停了再在原端口起来） */
    @Test
    public void networkFailureReachesNoNetWork() throws Exception {
        Stands.start();
        Recorder view = new Recorder();
        MiFiSSIDPresenter ssid = new MiFiSSIDPresenter(new RetrofitHelper());
        ssid.attachView(view);
        // The port is read before stopping so the stub can come back on the same port;
        // Stands.device is static and shared, so later tests rely on the restart in finally.
        int port = Stands.device.port();
        Stands.device.stop();
        try {
            ssid.setDevSSID("MiFi-test");
            // With the device stub down the request fails and the presenter is expected to call
            // noNetWork, so the returned result here is null.
            view.await();
            assertNotEquals(null, view.noNetWork);
        } finally {
            Stands.device = DeviceServer.start(port, Stands.DEV_ID);
        }
    }
}
