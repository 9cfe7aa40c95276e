/*
 * UI tests for the address screens on the stub backend: listing, setting a default and deleting,
 * then adding and editing with the city picker. Addresses are seeded through BuyTest.addAddr, and
 * confirmations go through CommonTipDialog via confirm. Each change is checked both in the stub
 * user's addrs list and in the RecyclerView once it reloads. Results from AddAddressActivity are
 * fed back with receiveResult.
 */
package com.briretro.huanyoubao.ui;

import static com.briretro.huanyoubao.ui.BuyTest.decor;
import static com.briretro.huanyoubao.ui.ShopTest.row;
import static com.briretro.huanyoubao.ui.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.AddAddressActivity;
import com.briretro.huanyoubao.ui.activity.AddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 收货地址列表、设默认、删除；添加、编辑地址（城市选择） */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static AddressActivity openAddresses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
        intent.putExtra("title", "收货地址");
        return Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
    }

    /** 确认框点确定，等后台回话 */
    private static void confirm(String msg) {
        CommonTipDialog dialog = (CommonTipDialog) ShadowDialog.getLatestDialog();
        assertEquals(msg, text(dialog.getWindow().getDecorView(), R.id.common_tip_content));
        // Clearing toasts first stops an earlier 操作成功 from satisfying the wait before this
        // action's own reply arrives.
        ShadowToast.reset();
        dialog.findViewById(R.id.common_tip_submit).performClick();
        Stands.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listSetDefaultAndDelete() {
        String phone = Stands.loginNewUser("123456");
        // Following addAddr, isdefault 0 marks the default, so 张三 is the default and 李四 is not.
        BuyTest.addAddr("张三", "0");
        BuyTest.addAddr("李四", "1");
        AddressActivity addresses = openAddresses();
        RecyclerView rv = addresses.findViewById(R.id.xrv_address);
        View second = row(rv, 1);
        // The two seeded rows appear in the order they were added, with 李四 second.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("北京市-北京市-东城区 长安街1号", text(second, R.id.address_text));
        assertFalse(((RadioButton) second.findViewById(R.id.acquiescent_button)).isChecked());

        second.findViewById(R.id.acquiescent_button).performClick();
        confirm("确定设为默认地址吗？");
        TravelServer.User u = Stands.server.user(phone);
        // On the stub the flag reads 0 for the default: after making 李四 the default its record
        // holds 0 and 张三's holds 1.
        assertEquals(0, u.addrs.get(1).isdefault);
        assertEquals(1, u.addrs.get(0).isdefault);
        // The row is looked up again inside the wait because the list reloads and the old row view
        // can be replaced.
        Stands.waitFor(() -> ((RadioButton) row(rv, 1).findViewById(R.id.acquiescent_button)).isChecked());

        // Row 0 is 张三's address, so after deleting it only 李四 remains.
        row(rv, 0).findViewById(R.id.delete_button).performClick();
        confirm("确定删除该地址吗？");
        assertEquals(1, u.addrs.size());
        assertEquals("李四", u.addrs.get(0).uname);
        Stands.waitFor(() -> rv.getAdapter().getItemCount() == 1 && "李四".equals(text(row(rv, 0), R.id.receivername_text)));
    }

    @Test
    public void addAndEditWithCityPicker() {
        String phone = Stands.loginNewUser("123456");
        AddressActivity addresses = openAddresses();
        addresses.findViewById(R.id.rl_add).performClick();
        Intent addIntent = shadowOf(addresses).getNextStartedActivity();
        // type 1001 opens the form for adding, and 1000 below opens the same form for editing.
        assertEquals(1001, addIntent.getIntExtra("type", 0));
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        // 收货人空着：保存不成
        ((EditText) add.findViewById(R.id.mobile_edit_text)).setText("13900000004");
        ((EditText) add.findViewById(R.id.addr_detail_edit_text)).setText("金融街1号");
        add.findViewById(R.id.right_button).performClick();
        // Without a receiver name the save ends in the 操作失败 toast and the form stays open.
        Stands.waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        // 选北京市-北京市-西城区，设为默认
        ((EditText) add.findViewById(R.id.uname_edit_text)).setText("赵六");
        ((CheckBox) add.findViewById(R.id.default_checkbox)).setChecked(true);
        add.findViewById(R.id.area_name_text).performClick();
        // The third child of the picker's view is the district picker; value 1 moves it from the
        // first district, 东城区, to 西城区, whose area id is checked below as 110102.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(2)).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stands.waitFor(() -> true);
        assertEquals("北京市-北京市-西城区", text(decor(add), R.id.area_name_text));
        add.findViewById(R.id.right_button).performClick();
        Stands.waitFor(add::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The add screen's result is handed back by hand, after which the list shows the new
        // address.
        shadowOf(addresses).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView rv = addresses.findViewById(R.id.xrv_address);
        // 列表空时那一行是占位行，等地址行出来
        Stands.waitFor(() -> row(rv, 0).findViewById(R.id.receivername_text) != null && "赵六".equals(text(row(rv, 0), R.id.receivername_text)));
        assertEquals("北京市-北京市-西城区 金融街1号", text(row(rv, 0), R.id.address_text));

        // 编辑：表单从后台填回，地区名与选择时一致
        row(rv, 0).findViewById(R.id.edit_button).performClick();
        Intent editIntent = shadowOf(addresses).getNextStartedActivity();
        // The edit form's fields are loaded from the backend, so the name is awaited before
        // anything is read.
        assertEquals(1000, editIntent.getIntExtra("type", 0));
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, editIntent).setup().get();
        Stands.waitFor(() -> "赵六".equals(text(decor(edit), R.id.uname_edit_text)));
        assertEquals("北京市-北京市-西城区", text(decor(edit), R.id.area_name_text));
        assertEquals("金融街1号", text(decor(edit), R.id.addr_detail_edit_text));
        ((EditText) edit.findViewById(R.id.uname_edit_text)).setText("赵七");
        edit.findViewById(R.id.right_button).performClick();
        Stands.waitFor(edit::isFinishing);
        // Saving an edit sets isChangeAddress to true in the result.
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("isChangeAddress", false));
        TravelServer.Addr a = Stands.server.user(phone).addrs.get(0);
        assertEquals("赵七", a.uname);
        assertEquals("110102", a.areaid);
        // 默认地址编辑后仍是默认
        assertEquals(0, a.isdefault);
    }
}
