/*
 * Dialog anchored to the bottom of the screen with camera, album and cancel entries. Each tap
 * dismisses the dialog. Camera and album then call their listener if one is set, while cancel only
 * dismisses. The listeners are optional and are read at tap time, so they can be set before or
 * after show.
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

import com.briretro.huanyoubao.R;

/**
 * 选择图片对话框：拍照 / 相册
 */
public class ChangeAvatarDialog extends Dialog implements View.OnClickListener {

    private OnCameraClickListener onCameraClickListener;
    private OnAlbumClickListener onAlbumClickListener;

    public interface OnCameraClickListener {
        void onCameraClick();
    }

    public interface OnAlbumClickListener {
        void onAlbumClick();
    }

    public ChangeAvatarDialog(Context context) {
        // The MyDialog style is applied here, before any content is set.
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_avatar);
        findViewById(R.id.avatar_camera_text).setOnClickListener(this);
        findViewById(R.id.avatar_album_text).setOnClickListener(this);
        findViewById(R.id.avatar_cancel_text).setOnClickListener(this);
        // 底部弹出
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, together with bottom gravity, make the window sit along
        // the bottom edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means the dialog closes whatever the listener does, so
        // cancel needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.avatar_camera_text://拍照
                if (onCameraClickListener != null) {
                    onCameraClickListener.onCameraClick();
                }
                break;
            case R.id.avatar_album_text://相册
                if (onAlbumClickListener != null) {
                    onAlbumClickListener.onAlbumClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnCameraClickListener(OnCameraClickListener listener) {
        onCameraClickListener = listener;
    }

    public void setOnAlbumClickListener(OnAlbumClickListener listener) {
        onAlbumClickListener = listener;
    }
}
