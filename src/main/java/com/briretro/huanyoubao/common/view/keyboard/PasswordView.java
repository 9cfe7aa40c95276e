/*
 * Six-digit PIN entry: ten digit keys append to a private buffer, delete removes its last digit,
 * and six boxes show one dot per digit held. When the sixth digit arrives the registered listener
 * receives the whole string; the forgot link starts SetPayPwdRexPhoneActivity in change mode.
 */
package com.briretro.huanyoubao.common.view.keyboard;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.ui.activity.SetPayPwdRexPhoneActivity;

/*
 * 六位支付密码输入框，带数字键盘
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {

    private static final int PWD_LENGTH = 6;
    private static final int[] BOX_IDS = {R.id.pwd_box_1, R.id.pwd_box_2, R.id.pwd_box_3,
            R.id.pwd_box_4, R.id.pwd_box_5, R.id.pwd_box_6};
    /**
     * Each id's index is the digit it enters, so this array must stay in order 0 to 9.
     */
    private static final int[] KEY_IDS = {R.id.pwd_key_0, R.id.pwd_key_1, R.id.pwd_key_2, R.id.pwd_key_3,
            R.id.pwd_key_4, R.id.pwd_key_5, R.id.pwd_key_6, R.id.pwd_key_7, R.id.pwd_key_8, R.id.pwd_key_9};

    private TextView[] boxes = new TextView[PWD_LENGTH];
    private TextView forgotText;
    /**
     * Only the delete key shortens this buffer; once it holds six digits, further digit taps are
     * ignored until one is deleted.
     */
    private StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_password, this, true);
        for (int i = 0; i < PWD_LENGTH; i++) {
            boxes[i] = (TextView) findViewById(BOX_IDS[i]);
        }
        for (int i = 0; i < KEY_IDS.length; i++) {
            findViewById(KEY_IDS[i]).setOnClickListener(this);
        }
        findViewById(R.id.pwd_key_del).setOnClickListener(this);
        forgotText = (TextView) findViewById(R.id.pwd_forgot_text);
        forgotText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pwd_forgot_text) {
            // 忘记密码：验证手机后重设
            Intent intent = new Intent(getContext(), SetPayPwdRexPhoneActivity.class);
            intent.putExtra(SetPayPwdRexPhoneActivity.EXTRA_PWD_STATUS, SetPayPwdRexPhoneActivity.STATUS_CHANGE);
            getContext().startActivity(intent);
        } else if (id == R.id.pwd_key_del) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                updateBoxes();
            }
        } else {
            for (int i = 0; i < KEY_IDS.length; i++) {
                // A digit is added only while fewer than six are held; the loop stops at the
                // matching id.
                if (id == KEY_IDS[i] && password.length() < PWD_LENGTH) {
                    password.append(i);
                    updateBoxes();
                    // 输满六位回调
                    if (password.length() == PWD_LENGTH && onPasswordInputFinish != null) {
                        onPasswordInputFinish.inputFinish(password.toString());
                    }
                    break;
                }
            }
        }
    }

    private void updateBoxes() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Boxes below the buffer length get a dot and the rest are blanked, which also clears
            // the box freed by a delete.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        // With no listener, or null, a full entry triggers nothing.
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * 显示/隐藏忘记密码
     */
    public void setForgot(boolean show) {
        forgotText.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 靠父布局底部对齐(底部弹框里用)
     */
    public void setAlignParent() {
        // Needs layout params, which exist once the view is in a parent or has had them set; with
        // none, nothing changes.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
        }
        // Width is forced to fill the parent for every params type, and setLayoutParams is called
        // so the edited params take effect.
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
    }
}
