/*
 * General prompt dialog with a title, content, confirm and cancel texts, and a close icon. Its
 * views are looked up in the constructor, so each setter works right after construction, even
 * before show. A tap dismisses first and then calls the confirm or cancel listener if one is set.
 * The close icon only dismisses.
 */
package com.briretro.huanyoubao.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretro.huanyoubao.R;

/**
 * 功    能：通用提示框（标题、内容、确定/取消按钮、可选关闭图标）
 * 点击按钮先关闭对话框，再回调监听
 */
public class CommonTipDialog extends Dialog implements View.OnClickListener {

    private TextView titleText;
    private TextView contentText;
    private TextView submitText;
    private TextView cancelText;
    private ImageView closeImg;

    private onSubmitClickListener mOnSubmitClickListener;
    private onCancelClickListener mOnCancelClickListener;

    public CommonTipDialog(Context context) {
        super(context, R.style.MyDialog);
        // Content is set in the constructor rather than in onCreate, so the findViewById calls
        // below already find the views.
        setContentView(R.layout.dialog_common_tip);
        titleText = (TextView) findViewById(R.id.common_tip_title);
        contentText = (TextView) findViewById(R.id.common_tip_content);
        submitText = (TextView) findViewById(R.id.common_tip_submit);
        cancelText = (TextView) findViewById(R.id.common_tip_cancel);
        closeImg = (ImageView) findViewById(R.id.common_tip_close);
        submitText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // The close icon has no case in onClick, so it only dismisses and calls no listener.
        closeImg.setOnClickListener(this);
    }

    public CommonTipDialog(Context context, String title, String content) {
        this(context);
        setTitle(title);
        setContent(content);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.common_tip_submit:
                if (mOnSubmitClickListener != null) {
                    mOnSubmitClickListener.onSubmitClick();
                }
                break;
            case R.id.common_tip_cancel:
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onCancelClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Overloads Dialog's setTitle for String arguments, so a String goes into the layout's title
     * text, not the window title. A CharSequence or a resource id still reaches Dialog's own
     * versions.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setSubmitText(String text) {
        submitText.setText(text);
    }

    public void setCancelText(String text) {
        cancelText.setText(text);
    }

    //显示或隐藏右上角关闭图标
    public void setCloseImg(boolean show) {
        // GONE rather than INVISIBLE, so a hidden icon takes up no layout space.
        closeImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnSubmitClick(onSubmitClickListener listener) {
        mOnSubmitClickListener = listener;
    }

    public void setOnCancelClick(onCancelClickListener listener) {
        mOnCancelClickListener = listener;
    }

    public interface onSubmitClickListener {
        void onSubmitClick();
    }

    public interface onCancelClickListener {
        void onCancelClick();
    }
}
