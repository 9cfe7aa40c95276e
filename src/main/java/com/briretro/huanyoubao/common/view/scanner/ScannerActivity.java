/*
 * Scans a QR code from the camera preview. onResume opens the camera and onPause releases it; the
 * preview starts once both the camera and the surface exist, from whichever of the two arrives
 * second. Each preview frame is tried with a QR reader, and the first decoded text goes back to
 * the caller in an intent under RESULT_SCAN before the activity finishes.
 */
package com.briretro.huanyoubao.common.view.scanner;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫码：相机预览帧逐帧解码，识别到二维码后以结果码1090返回"qr_scan_result"
 */
public class ScannerActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final int RESULT_SCAN = 1090;
    public static final String EXTRA_SCAN_RESULT = "qr_scan_result";

    private Camera mCamera;
    private SurfaceHolder mHolder;
    private QRCodeReader mReader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_surface);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open returns null when the device has no back-facing camera; the activity then
        // shows a message and closes.
        mCamera = Camera.open();
        if (mCamera == null) {
            ToastUtil.showShort(this, getResources().getString(R.string.scanner_open_failure));
            finish();
            return;
        }
        // Rotates only the displayed preview by 90 degrees; frames passed to onPreviewFrame keep
        // the sensor orientation.
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewCallback(this);
        if (mHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no frame arrives for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
    }

    /**
     * 预览帧(NV21)解码，识别不到则等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Skips frames delivered after releaseCamera has set the field to null.
        if (mCamera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the whole frame; only the first width×height bytes, the luminance plane of NV21,
        // are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Released before finishing so that no later frame decodes and sets a result again.
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SCAN_RESULT, result.getText());
            setResult(RESULT_SCAN, intent);
            finish();
        } catch (ReaderException e) {
            // 本帧没有二维码
        } finally {
            // Runs after every frame, hit or miss, to clear the reader's state before the next
            // one.
            mReader.reset();
        }
    }
}
