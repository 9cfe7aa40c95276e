// 替身：代替 Fresco 的 com.facebook.drawee.view.SimpleDraweeView（Fresco 在此跑不起来）。
// 一个 ImageView：res://<包名>/<资源id> 直接显示，http(s) 和文件路径在后台线程读图，回主线程显示。
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleDraweeView extends ImageView {

    private Uri mUri;//当前要显示的图片

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(final Uri uri) {
        mUri = uri;
        setImageDrawable(null);
        if (uri == null) {
            return;
        }
        if ("res".equals(uri.getScheme())) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
            return;
        }
        // Each call starts a new thread and decodes the image with no cache, unlike Fresco, which
        // caches and reuses loaded images.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                post(new Runnable() {
                    @Override
                    public void run() {
                        //图片还没被换掉才显示
                        if (bitmap != null && uri.equals(mUri)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Any scheme other than http or https is opened as a file path, so content or asset URIs fail
     * here, log a warning and show nothing.
     */
    private static Bitmap load(Uri uri) {
        try {
            InputStream in;
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                in = conn.getInputStream();
            } else {
                in = new FileInputStream(uri.getPath());
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w("SimpleDraweeView", "图片加载失败: " + uri, e);
            return null;
        }
    }
}
