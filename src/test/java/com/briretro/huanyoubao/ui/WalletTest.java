/*
 * Robolectric tests for the wallet, wallet detail and team screens. Each test first logs in a new
 * user through Stands and then reads the figures and rows the screens show for that user. open
 * starts a screen with a title extra, text reads a TextView, and firstRow waits for a list to
 * attach its first row. registerUnder signs up a second user through RetrofitHelper, passing the
 * first user's phone as referrer, so the team screen has a member.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.api.RetrofitHelper;
import com.briretro.huanyoubao.ui.activity.MyTeamActivity;
import com.briretro.huanyoubao.ui.activity.WalletActivity;
import com.briretro.huanyoubao.ui.activity.WalletDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 钱包总额、钱包明细、我的团队 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static <T extends Activity> T open(Class<T> screen, String title) {
        // The intent holds only a title extra, and the screens show it as their navigation title.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", title)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 列表排好后的第一行 */
    private static View firstRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.detail_recyclerview);
        // Waits until at least one row view is attached. getChildAt(0) is the first row only while
        // the list is still scrolled to the top, which holds right after opening.
        Stands.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** 钱包显示后台的佣金与余额，下拉刷新重取 */
    @Test
    public void walletShowsTotalsAndRefreshes() {
        // The returned phone number is the key for this user's record in Stands.server.user.
        String phone = Stands.loginNewUser("123456");
        Stands.server.user(phone).benefit = 25;
        WalletActivity wallet = open(WalletActivity.class, "我的钱包");
        TextView balance = wallet.findViewById(R.id.wallet_balance_text);
        // The balance arrives asynchronously, so the test waits for its text. 500.00 matches the
        // +500.00 registration row the detail test expects.
        Stands.waitFor(() -> balance.getText().toString().equals("500.00"));
        // The benefit set to 25 shows as 25 without decimals, while the balance shows two
        // decimals.
        assertEquals("25", text(wallet.getWindow().getDecorView(), R.id.wallet_benefit_text));
        assertEquals("我的钱包", text(wallet.getWindow().getDecorView(), R.id.navigation_title));

        // Changing the server record to 480.5 must show 480.50 after the pull-down. This proves
        // the refresh fetches again instead of reusing the first values.
        Stands.server.user(phone).balance = 480.5;
        Stands.pullDown(wallet.findViewById(R.id.refreshLayout));
        Stands.waitFor(() -> balance.getText().toString().equals("480.50"));
    }

    /** 佣金明细只列返利，余额明细列余额记录（注册赠送） */
    @Test
    public void walletDetailListsRecordsOfItsType() {
        Stands.loginNewUser("123456");
        WalletActivity wallet = open(WalletActivity.class, "我的钱包");
        // Both clicks go to the same wallet. Each getNextStartedActivity call removes one intent,
        // so benefits and balances hold the two intents in click order.
        wallet.findViewById(R.id.benefit_detail_layout).performClick();
        Intent benefits = shadowOf(wallet).getNextStartedActivity();
        wallet.findViewById(R.id.balance_detail_layout).performClick();
        Intent balances = shadowOf(wallet).getNextStartedActivity();

        WalletDetailActivity rebate = Robolectric.buildActivity(WalletDetailActivity.class, benefits).setup().get();
        assertEquals("佣金明细", text(rebate.getWindow().getDecorView(), R.id.navigation_title));
        RecyclerView list = rebate.findViewById(R.id.detail_recyclerview);
        // This list is awaited by its adapter only. A new user has no rebate rows, so firstRow
        // would never see a child here.
        Stands.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        WalletDetailActivity balance = Robolectric.buildActivity(WalletDetailActivity.class, balances).setup().get();
        assertEquals("余额明细", text(balance.getWindow().getDecorView(), R.id.navigation_title));
        View row = firstRow(balance);
        // The balance list's first row is the registration record, whose amount +500.00 equals the
        // starting balance.
        assertEquals("注册赠送", text(row, R.id.wallet_title_text));
        assertEquals("+500.00", text(row, R.id.wallet_money_text));
        assertEquals("新用户注册赠送余额", text(row, R.id.wallet_content_text));
    }

    /** 我的团队显示推荐人、人数和以我为推荐人注册的用户 */
    @Test
    public void teamShowsReferrerAndMembers() {
        String phone = Stands.loginNewUser("123456");
        // A second user registered with phone as referrer becomes the only team member, which
        // gives the count of 1 awaited below.
        String member = registerUnder(phone);
        MyTeamActivity team = open(MyTeamActivity.class, "我的团队");
        View screen = team.getWindow().getDecorView();
        // The referrer is checked without waiting, unlike the team count, so its text must already
        // be set when setup() returns.
        assertEquals("推荐人：" + Stands.REFERRER, text(screen, R.id.referphone_text));
        Stands.waitFor(() -> text(screen, R.id.num_text).equals("团队人数：1"));
        View row = firstRow(team);
        assertEquals(member, text(row, R.id.phonenum_text));
        // The creation time must appear exactly as the server record stores it.
        assertEquals(Stands.server.user(member).crttm, text(row, R.id.crttm_text));
    }

    /** 在后台替身上注册一个推荐人为 referrer 的新用户 */
    private static String registerUnder(String referrer) {
        String phone = Stands.newPhone();
        RetrofitHelper api = new RetrofitHelper();
        // Each signed request gets a fresh created value. The SMS request is signed with the
        // phone, the registration with the base sign.
        String created = UserUtil.getCreated();
        // toBlocking().first() waits for the SMS call to finish, so the server holds a code for
        // this phone before smsCode reads it.
        api.acqSms(UserUtil.getAPPOid(), created, UserUtil.getSMSSign(phone, created), phone).toBlocking().first();
        created = UserUtil.getCreated();
        // The test expects code 0 from registration. The password is sent as the MD5 of 123456,
        // and referrer ties the new user to the first user's team.
        assertEquals(0, api.register(UserUtil.getAPPOid(), created, UserUtil.getBaseSign(created), phone,
                MD5Util.GetMD5Code("123456"), Stands.server.smsCode(phone), referrer).toBlocking().first().getCode());
        return phone;
    }
}
