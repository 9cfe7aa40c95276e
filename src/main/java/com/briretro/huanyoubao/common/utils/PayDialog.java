/*
 * Shows a full-width password-entry dialog pinned to the bottom of the screen. When the
 * PasswordView reports a finished password, the dialog keeps it, hands it to the InputComplete
 * callback given at construction, and closes. The back text only closes the dialog, so the
 * callback is not called. Views are looked up and the window is sized in onCreate, so nothing here
 * is wired until the dialog is first created.
 */
package com.briretro.huanyoubao.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.view.keyboard.OnPasswordInputFinish;
import com.briretro.huanyoubao.common.view.keyboard.PasswordView;

public class PayDialog extends Dialog {
    private PasswordView mPwdView;
    private TextView backTv;
    /**
     * Receives the entered password; it is called at most once per entry, just before the dialog
     * closes.
     */
    private final InputComplete inputComplete;
    private String pawPwd;

    public interface InputComplete {
        void inputComplete(String password);
    }

    public PayDialog(Context context, InputComplete inputComplete) {
        super(context, R.style.MyDialog);
        this.inputComplete = inputComplete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_dialog);
        // Must follow setContentView, because findViewById returns null until the layout is
        // inflated.
        initView();
    }

    private void initView() {
        mPwdView = findViewById(R.id.pay_dialog_password_view);
        backTv = findViewById(R.id.pay_dialog_back_tv);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                pawPwd = password;
                // The callback runs before dismiss, so it still sees the dialog as showing.
                inputComplete.inputComplete(password);
                dismiss();
            }
        });
        mPwdView.setForgot(true);
        mPwdView.setAlignParent();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Full width with wrap-content height and bottom gravity makes the dialog sit as a sheet
        // along the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

    }
}
