/*
 * Walks the pay-password screens the way a user reaches them from settings. settingRow picks the
 * first screen, smsCheck handles the SMS code page, and enter and confirm drive the two six-digit
 * pads. The last check reads the MD5 stored on the server. Each helper builds one activity from
 * the intent the previous screen started and returns the next intent, so the helpers must be
 * chained in that order. The local pay flag set through UserUtil.setIsPay decides whether the
 * settings row opens the SMS page or the old-password pad.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.ConfirmPayPwdActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdActivity;
import com.briretro.huanyoubao.ui.activity.SetPayPwdRexPhoneActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 设置、修改、忘记支付密码 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    /** 设置页 → 短信验证 → 输入 → 确认（不一致的提示）→ 后台记下支付密码 */
    @Test
    public void setPayPassword() {
        String phone = Stands.loginNewUser("abc123");
        Intent intent = settingRow();
        assertEquals(SetPayPwdRexPhoneActivity.class.getName(), intent.getComponent().getClassName());
        // A fresh login with no pay password makes the row open the SMS page in set mode.
        assertEquals(SetPayPwdRexPhoneActivity.STATUS_SET, intent.getIntExtra("extra_pwd_status", 0));

        Intent set = smsCheck(intent, phone, R.string.set_pay_pwd);
        // 135791 differs from 135790 only in the last digit, so the confirm page must reject it
        // before 135790 is accepted.
        confirm(enter(set, "135790"), "135791", "135790");
        // The server stores the MD5 of the digits, so comparing against TravelServer.md5 shows
        // that the exact password arrived.
        assertEquals(TravelServer.md5("135790"), Stands.server.user(phone).paypsw);
    }

    /** 先验旧支付密码（错的有提示），再设新的 */
    @Test
    public void changePayPassword() {
        String phone = Stands.loginNewUser("abc123");
        Stands.server.user(phone).paypsw = TravelServer.md5("111111");
        // Setting the local pay flag to 1 is what sends the settings row to the old-password pad
        // instead of the SMS page.
        UserUtil.setIsPay(1);
        Intent intent = settingRow();
        assertEquals(SetPayPwdActivity.class.getName(), intent.getComponent().getClassName());
        SetPayPwdActivity old = Robolectric.buildActivity(SetPayPwdActivity.class, intent).setup().get();
        assertEquals(string(R.string.change_pay_pwd), text(old, R.id.navigation_title));
        assertEquals("请输入旧支付密码", text(old, R.id.set_pay_pwd_tip_tv));

        type(old, "222222");
        // The server checks the old password, so the error toast arrives later and has to be
        // waited for.
        Stands.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(old, "111111");
        // The right old password closes this screen and starts the set-password pad directly, with
        // no SMS step.
        Stands.waitFor(old::isFinishing);
        Intent set = shadowOf(old).getNextStartedActivity();
        assertEquals(SetPayPwdActivity.TYPE_SET, set.getIntExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS, 0));

        // null skips the mismatch step, which setPayPassword already covers.
        confirm(enter(set, "246802"), null, "246802");
        assertEquals(TravelServer.md5("246802"), Stands.server.user(phone).paypsw);
    }

    /** 输旧密码时点忘记密码 → 短信验证（修改状态）→ 设新的 */
    @Test
    public void forgotPayPassword() {
        String phone = Stands.loginNewUser("abc123");
        Stands.server.user(phone).paypsw = TravelServer.md5("111111");
        UserUtil.setIsPay(1);
        SetPayPwdActivity old = Robolectric.buildActivity(SetPayPwdActivity.class, settingRow()).setup().get();
        old.findViewById(R.id.pwd_forgot_text).performClick();
        Intent intent = shadowOf(old).getNextStartedActivity();
        assertEquals(SetPayPwdRexPhoneActivity.class.getName(), intent.getComponent().getClassName());
        // Forgetting the password goes through SMS in change mode, so the title differs, but the
        // pad it leads to is still in set mode.
        assertEquals(SetPayPwdRexPhoneActivity.STATUS_CHANGE, intent.getIntExtra("extra_pwd_status", 0));

        Intent set = smsCheck(intent, phone, R.string.change_pay_pwd);
        confirm(enter(set, "975310"), null, "975310");
        assertEquals(TravelServer.md5("975310"), Stands.server.user(phone).paypsw);
    }

    /** 我的页 → 设置 → 支付密码一行，回下一个页面 */
    private static Intent settingRow() {
        // Returns the intent the row started without launching it, so each caller decides which
        // activity to build from it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("title", string(R.string.mine_setting))).setup().get();
        setting.findViewById(R.id.setting_paypwd_view).performClick();
        return shadowOf(setting).getNextStartedActivity();
    }

    /** 短信验证页：空验证码的提示，取码、填码，回设置密码页 */
    private static Intent smsCheck(Intent intent, String phone, int title) {
        SetPayPwdRexPhoneActivity rex = Robolectric.buildActivity(SetPayPwdRexPhoneActivity.class, intent).setup().get();
        assertEquals(string(title), text(rex, R.id.navigation_title));
        rex.findViewById(R.id.set_pay_pwd_btn).performClick();
        // Submitting before any code is entered must produce the empty-code toast.
        assertEquals(string(R.string.un_usercode_tip), ShadowToast.getTextOfLatestToast());
        rex.findViewById(R.id.tv_get_verify).performClick();
        // The code is read back from the server once it has been generated, so no real SMS is
        // needed.
        Stands.waitFor(() -> Stands.server.smsCode(phone) != null);
        ((EditText) rex.findViewById(R.id.et_verify)).setText(Stands.server.smsCode(phone));
        rex.findViewById(R.id.set_pay_pwd_btn).performClick();
        // Verification finishes later. peekNextStartedActivity leaves the intent queued, so
        // getNextStartedActivity can still take it.
        Stands.waitFor(() -> shadowOf(rex).peekNextStartedActivity() != null);
        Intent set = shadowOf(rex).getNextStartedActivity();
        assertEquals(SetPayPwdActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(SetPayPwdActivity.TYPE_SET, set.getIntExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS, 0));
        return set;
    }

    /** 设置密码页输入六位，回确认页 */
    private static Intent enter(Intent intent, String pwd) {
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class, intent).setup().get();
        assertEquals("请输入支付密码", text(set, R.id.set_pay_pwd_tip_tv));
        type(set, pwd);
        // There is no wait here: the sixth key press starts the confirm page before performClick
        // returns.
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(ConfirmPayPwdActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** 确认页：先输不一致的（可无），再输一致的，等设置成功 */
    private static void confirm(Intent intent, String wrong, String pwd) {
        ConfirmPayPwdActivity confirm = Robolectric.buildActivity(ConfirmPayPwdActivity.class, intent).setup().get();
        if (wrong != null) {
            type(confirm, wrong);
            // The mismatch toast must appear before the matching digits are typed.
            Stands.waitFor(() -> string(R.string.confirm_pwd_tips).equals(ShadowToast.getTextOfLatestToast()));
        }
        type(confirm, pwd);
        // Success finishes the page, shows the success toast and sets the local pay flag to 1.
        Stands.waitFor(confirm::isFinishing);
        assertEquals(string(R.string.set_pay_pwd_success_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserUtil.getIsPay());
    }

    /** 在密码键盘上清空后按下各位数字 */
    private static void type(Activity a, String digits) {
        // Six deletes clear an earlier six-digit entry, so a retry on the same pad starts from
        // empty.
        for (int i = 0; i < 6; i++) {
            a.findViewById(R.id.pwd_key_del).performClick();
        }
        int[] keys = {R.id.pwd_key_0, R.id.pwd_key_1, R.id.pwd_key_2, R.id.pwd_key_3, R.id.pwd_key_4,
                R.id.pwd_key_5, R.id.pwd_key_6, R.id.pwd_key_7, R.id.pwd_key_8, R.id.pwd_key_9};
        for (char c : digits.toCharArray()) {
            // c - '0' maps a digit to its key: '7' is 55 - 48 = 7, which presses pwd_key_7. A
            // non-digit character would index outside keys and throw.
            a.findViewById(keys[c - '0']).performClick();
        }
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
