/*
 * Crops an image to its centered square. onCreate reads a file path from the "path" extra, decodes
 * it downsampled, cuts out the middle square and shows it. Cancel only finishes. Confirm writes
 * the square as a JPEG into the cache directory and returns its absolute path under "path" with
 * RESULT_OK.
 */
package com.briretro.huanyoubao.common.custom.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪：取图片中间的正方形，确定后保存为JPEG并返回"path"
 */
public class ClipImageActivity extends Activity implements View.OnClickListener {

    /**
     * Decoding halves the image until its longer side is at most this many pixels.
     */
    private static final int MAX_SIDE = 1280; // 读图时的最大边长

    private ImageView clipImageView;
    private Bitmap clipBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        clipImageView = (ImageView) findViewById(R.id.clip_image_view);
        findViewById(R.id.clip_cancel_button).setOnClickListener(this);
        findViewById(R.id.clip_confirm_button).setOnClickListener(this);

        String path = getIntent().getStringExtra("path");
        if (path != null && path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        // A missing extra or an undecodable file gives null. That shows a toast and finishes
        // without setting a result.
        Bitmap bitmap = path == null ? null : decodeFile(path);
        if (bitmap == null) {
            ToastUtil.showShort(this, getResources().getString(R.string.unfound_image));
            finish();
            return;
        }
        // 中间正方形区域
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 1000x600 bitmap gives side 600 and offsets (200, 0), which keeps the middle
        // 600x600 region.
        clipBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        clipImageView.setImageBitmap(clipBitmap);
    }

    /**
     * 按最大边长缩小读取，避免大图占满内存
     */
    private Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call reads only the dimensions into options and
        // allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For 4000x3000, 4000/2=2000 is too large
        // and 4000/4=1000 fits, so the sample is 4. A file that cannot be read leaves the sample
        // at 1, and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clip_cancel_button:
                finish();
                break;
            case R.id.clip_confirm_button:
                saveAndReturn();
                break;
            default:
                break;
        }
    }

    private void saveAndReturn() {
        // The millisecond timestamp gives each confirm its own file name.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            clipBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            ToastUtil.showShort(this, getResources().getString(R.string.clip_save_failure));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
