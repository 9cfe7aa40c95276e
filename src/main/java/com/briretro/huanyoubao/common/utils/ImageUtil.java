/*
 * Finds an image's file path by asking the content resolver for the MediaStore DATA column of the
 * given URI. It returns the first row's value, or null when the cursor is null or has no rows.
 */
package com.briretro.huanyoubao.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 根据内容Uri查询图片的文件路径(_data)
     */
    public static String query(Context context, Uri uri) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
