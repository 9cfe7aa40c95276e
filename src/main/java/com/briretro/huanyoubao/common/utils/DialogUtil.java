/*
 * Creates, shows and returns a non-cancelable ProgressDialog with the given message. The back key
 * cannot close it, so only the caller's dismiss can.
 */
package com.briretro.huanyoubao.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 显示加载框，调用者自行dismiss
     */
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
