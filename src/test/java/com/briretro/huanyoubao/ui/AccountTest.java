/*
 * UI tests that build activities with Robolectric against the stub backend and follow the account
 * screens: the home listing, login from the mine tab, registration, password reset and logout.
 * Each test clicks views and reads the started intent with shadowOf. It then builds the next
 * activity from that intent itself. Asynchronous replies are awaited with Stands.waitFor, and
 * results are checked both in UserUtil and in the stub's user record.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.ForgetActivity;
import com.briretro.huanyoubao.ui.activity.LoginActivity;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.PackageListActivity;
import com.briretro.huanyoubao.ui.activity.RegisterActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 首页、登录、注册、找回登录密码、退出登录 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test finds the stubs up and no earlier io work still
        // running.
        Stands.start();
    }

    /** 首页列出后台的地区，用存下的账号密码静默登录刷新用户信息，有新版本时提示 */
    @Test
    public void homeShowsAreasReloginsAndVersionTip() {
        String phone = Stands.loginNewUser("abc123");
        // This field changes on the stub after the local login, so UserUtil only reports 2 once
        // the home screen has logged in again with the saved phone and password.
        Stands.server.user(phone).celstate = 2; // 后台上的用户信息变了
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup areas = (ViewGroup) main.findViewById(R.id.home_area_layout);
        TextView version = (TextView) main.findViewById(R.id.home_version_text);
        // All three conditions are awaited together because the area list, the silent login and
        // the version check come back as separate replies.
        Stands.waitFor(() -> areas.getChildCount() > 1 && UserUtil.getCelstate() == 2
                && version.getVisibility() == View.VISIBLE);
        assertEquals("中国大陆", ((TextView) areas.getChildAt(0).findViewById(R.id.fun_text)).getText().toString());
        // The tip is the home_new_version string formatted with 1.1, built through the string
        // helper's format arguments.
        assertEquals(string(R.string.home_new_version, "1.1"), version.getText().toString());

        // The second area row starts PackageListActivity with areacode HK; the first row is 中国大陆.
        areas.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HK", next.getStringExtra("areacode"));
    }

    /** 从我的页进登录；空手机号、空密码、错密码的提示；对的密码登录后回主页面 */
    @Test
    public void loginFromMineTab() {
        String phone = Stands.loginNewUser("abc123");
        // Logging out locally leaves the account on the stub, so the same phone and password can
        // be typed in below.
        UserUtil.loginOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_layout).performClick();
        // An always-true condition just idles the main looper once, so the tab switch posted by
        // the click has run.
        Stands.waitFor(() -> true);
        main.findViewById(R.id.mine_head_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(string(R.string.login_button), text(login, R.id.navigation_title));

        // With both fields empty the phone check fires first; once the phone is filled the
        // password check fires, and both toasts appear without waiting for a request.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(string(R.string.un_usernumber_tip), ShadowToast.getTextOfLatestToast());
        edit(login, R.id.login_phone_edittext, phone);
        login.findViewById(R.id.login_button).performClick();
        assertEquals(string(R.string.un_userpwd_tip), ShadowToast.getTextOfLatestToast());

        edit(login, R.id.login_password_edittext, "abc124");
        login.findViewById(R.id.login_button).performClick();
        // The wrong password does reach the backend, so this toast arrives asynchronously and has
        // to be waited for.
        Stands.waitFor(() -> string(R.string.login_failure_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.isLogin());

        edit(login, R.id.login_password_edittext, "abc123");
        login.findViewById(R.id.login_button).performClick();
        // A successful login finishes LoginActivity and starts MainActivity; the stored appuid
        // must match the stub's record for this phone.
        Stands.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Stands.server.user(phone).appuid, UserUtil.getAppuid());
        assertEquals(TravelServer.md5("abc123"), UserUtil.getPassword()); // 只存 MD5，不存明文
    }

    /** 注册要短信验证码和推荐人；漏填推荐人的提示；后台记下推荐人 */
    @Test
    public void registerWithSmsCodeAndReferrer() {
        // A fresh phone that the stub has no user for yet.
        String phone = Stands.newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("title", string(R.string.login_button))).setup().get();
        edit(login, R.id.login_phone_edittext, phone);
        login.findViewById(R.id.register_button).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // The phone typed on the login screen is carried into the registration form.
        assertEquals(phone, text(reg, R.id.reg_phone_edittext));

        reg.findViewById(R.id.reg_code_button).performClick();
        Stands.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The code comes from the stub's record of the SMS it sent for this phone.
        edit(reg, R.id.reg_code_edittext, Stands.server.smsCode(phone));
        edit(reg, R.id.reg_nowpassword_edittext, "pw8888");
        edit(reg, R.id.reg_confirmpassword_edittext, "pw8888");
        reg.findViewById(R.id.reg_submit_button).performClick();
        // The missing referrer is caught before any request, so the stub still has no user for the
        // phone.
        assertEquals(string(R.string.un_referphone_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Stands.server.user(phone));

        edit(reg, R.id.reg_referphone_edittext, Stands.REFERRER);
        reg.findViewById(R.id.reg_submit_button).performClick();
        Stands.waitFor(reg::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        TravelServer.User user = Stands.server.user(phone);
        assertEquals(Stands.REFERRER, user.referPhone);
        assertEquals(TravelServer.md5("pw8888"), user.password);
        assertEquals(user.appuid, UserUtil.getAppuid());
        // The referrer is kept both on the stub user and locally in UserUtil.
        assertEquals(Stands.REFERRER, UserUtil.getReferPhone());
    }

    /** 短信验证码重设登录密码；两次密码不一致的提示；新密码在后台能登录 */
    @Test
    public void resetLoginPasswordWithSmsCode() {
        String phone = Stands.loginNewUser("old111");
        UserUtil.loginOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("title", string(R.string.login_button))).setup().get();
        edit(login, R.id.login_phone_edittext, phone);
        login.findViewById(R.id.forget_text).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetActivity.class.getName(), intent.getComponent().getClassName());
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();

        forget.findViewById(R.id.forget_code_button).performClick();
        // Waits until the stub holds an SMS code for this phone, which shows the request arrived.
        Stands.waitFor(() -> Stands.server.smsCode(phone) != null);
        edit(forget, R.id.forget_code_edittext, Stands.server.smsCode(phone));
        edit(forget, R.id.forget_nowpassword_edittext, "new222");
        // new222 and new223 differ, so submitting shows un_okpwd_tip and the stub password stays
        // unchanged.
        edit(forget, R.id.forget_confirmpassword_edittext, "new223");
        forget.findViewById(R.id.forget_submit_button).performClick();
        assertEquals(string(R.string.un_okpwd_tip), ShadowToast.getTextOfLatestToast());

        edit(forget, R.id.forget_confirmpassword_edittext, "new222");
        forget.findViewById(R.id.forget_submit_button).performClick();
        Stands.waitFor(forget::isFinishing);
        // 改密后自动用新密码登录成功才会回主页面
        assertEquals(MainActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TravelServer.md5("new222"), Stands.server.user(phone).password);
        // The reset also leaves the user logged in with the new password, stored locally only as
        // its MD5.
        assertTrue(UserUtil.isLogin());
        assertEquals(TravelServer.md5("new222"), UserUtil.getPassword());
    }

    /** 设置页的退出登录一行：退出并关掉设置页 */
    @Test
    public void logoutFromSettings() {
        Stands.loginNewUser("abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_layout).performClick();
        Stands.waitFor(() -> true);
        main.findViewById(R.id.mine_setting_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        // Logout takes effect at once: login state, the emptied password and the finishing
        // settings screen are all checked right after the click, with no waiting.
        setting.findViewById(R.id.setting_logout_view).performClick();
        assertFalse(UserUtil.isLogin());
        assertEquals("", UserUtil.getPassword());
        assertTrue(setting.isFinishing());
    }

    private static String string(int id, Object... args) {
        // Formats the resource with args the way getString does, so home_new_version with 1.1
        // yields the expected tip.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void edit(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
