/*
 * Shows the user's phone number as text and as a QR code built locally with ZXing. onCreate sets
 * the title from the intent and reads the phone from UserUtil. It passes the phone to
 * createQRCode, which encodes it into a bit matrix and paints each module black or white into a
 * bitmap.
 */
package com.briretro.huanyoubao.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 我的二维码：内容为本人手机号，注册时作为推荐人手机号
 */
public class QRCodeActivity extends AppCompatActivity {

    /**
     * Width and height in pixels requested from the encoder; the returned matrix can be larger, so
     * createQRCode reads the real size back from it.
     */
    private static final int QR_SIZE = 600;

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private ImageView qrcodeImage;
    private TextView qrcodePhoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        initNavigation(getIntent().getStringExtra("title"));
        qrcodeImage = (ImageView) findViewById(R.id.qrcode_image);
        qrcodePhoneText = (TextView) findViewById(R.id.qrcode_phone_text);

        String phone = UserUtil.getPhone();
        qrcodePhoneText.setText(phone);
        // An encoding failure is only logged, leaving the image empty while the phone text still
        // shows.
        try {
            qrcodeImage.setImageBitmap(createQRCode(phone));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    /**
     * 生成二维码图片
     */
    private Bitmap createQRCode(String content) throws WriterException {
        // Encodes the whole content string as one QR symbol; the matrix holds one boolean per
        // output pixel.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One int per pixel in row-major order, at index y * width + x; with width 600, the pixel
        // at x=5, y=2 lands at index 1205.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // matrix.get takes x before y; set modules become opaque black and all others
                // opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps the exact color ints written above, and the bitmap takes the matrix
        // size, which is not necessarily QR_SIZE.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
