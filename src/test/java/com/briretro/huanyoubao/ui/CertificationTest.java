/*
 * Drives the real-name certification screen from start to finish against the TravelServer: an
 * empty-name submit, a front photo from the camera across an activity recreation, and a back photo
 * from the gallery after a lookup that finds nothing. It ends with a final submit. Each photo
 * result leads to the crop screen and then an upload dialog, so clipAndUpload runs after each one.
 * writePhoto fills the file behind a media record with a 300x200 image, so both the camera path
 * and the gallery path have something to decode. The final asserts read the server's user record,
 * the cached UserUtil state and which panel the screen shows.
 */
package com.briretro.huanyoubao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.Stands;
import com.briretro.huanyoubao.common.custom.clipimage.ClipImageActivity;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.stubs.server.TravelServer;
import com.briretro.huanyoubao.ui.activity.CertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** 实名认证，正面拍照、反面选相册，裁剪、上传，提交后审核中 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void certifyWithCameraAndGalleryPhotos() throws Exception {
        // A fresh logged-in user; the returned phone number is used at the end to look up the
        // server-side record.
        String phone = Stands.loginNewUser("123456");
        // External storage is marked mounted before the screen starts, so the camera and
        // media-store steps run with storage present.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("title", "实名认证"))
                .setup();
        CertificationActivity cert = controller.get();

        // 没填姓名就提交
        cert.findViewById(R.id.submit_button).performClick();
        // The empty name must be rejected before any photo exists.
        Stands.waitFor(() -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cert.findViewById(R.id.real_check_name_et)).setText("张三");
        ((EditText) cert.findViewById(R.id.real_check_id_et)).setText("110101199001011234");

        // 正面：拍照，相机把照片存到 EXTRA_OUTPUT 那条媒体记录
        cert.findViewById(R.id.real_check_front_img).performClick();
        // The chooser dialog shown by the photo slot; its camera option must start an
        // image-capture request for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_camera_text).performClick();
        Intent camera = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera's part: writes the image into the file behind the EXTRA_OUTPUT record
        // that the screen supplied.
        writePhoto(cert, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // 相机在前台时认证页被回收重建
        cert = controller.recreate().get();
        // The result goes to the recreated instance, so this only passes if the pending capture
        // target survives recreation.
        shadowOf(cert).receiveResult(camera, Activity.RESULT_OK, null);
        clipAndUpload(cert);
        // 再点正面又取消选择：之后反面的照片不能顶替正面
        cert.findViewById(R.id.real_check_front_img).performClick();
        // Cancelling leaves the front slot as it was; the final assert that imgface and imgobv
        // differ catches the back photo being stored as the front.
        ShadowDialog.getLatestDialog().cancel();

        // 反面：相册里选一张（先放进媒体库）
        cert.findViewById(R.id.real_check_back_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_album_text).performClick();
        Intent gallery = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // 相册给回一条查不到的记录：提示找不到图片
        shadowOf(cert).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "99999")));
        // Id 99999 is never inserted by this test, so the lookup finds no row and the screen must
        // toast instead of starting the crop screen.
        Stands.waitFor(() -> "未找到图片".equals(ShadowToast.getTextOfLatestToast()));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "back.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A real media row is inserted first; its _data column gives writePhoto a file path to
        // fill.
        Uri picked = cert.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        writePhoto(cert, picked);
        shadowOf(cert).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        clipAndUpload(cert);

        cert.findViewById(R.id.submit_button).performClick();
        Stands.waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        TravelServer.User user = Stands.server.user(phone);
        assertEquals(2, user.celstate);
        assertEquals("张三", user.uname);
        assertEquals("110101199001011234", user.idcard);
        // Both images must be URLs under the TravelServer's upload path, and they must differ from
        // each other.
        assertTrue(user.imgface.startsWith("http://127.0.0.1:18080/files/upload/"));
        assertTrue(user.imgobv.startsWith("http://127.0.0.1:18080/files/upload/"));
        assertNotEquals(user.imgface, user.imgobv);
        // The cached state must match the server's 2, and the screen must switch from the form
        // panel to the under-review panel.
        assertEquals(2, UserUtil.getCelstate());
        assertEquals(View.VISIBLE, cert.findViewById(R.id.real_check_doing_rl).getVisibility());
        assertEquals(View.GONE, cert.findViewById(R.id.real_check_rl).getVisibility());
    }

    /** 裁剪页确定，结果交回认证页，等上传完 */
    private static void clipAndUpload(CertificationActivity cert) {
        // The crop screen is started for result; its intent is replayed into a real
        // ClipImageActivity so the crop code actually runs.
        Intent clip = shadowOf(cert).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        ClipImageActivity clipper = Robolectric.buildActivity(ClipImageActivity.class, clip).setup().get();
        clipper.findViewById(R.id.clip_confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
        // 裁出中间的正方形
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Bounds-only decode of the cropped file: the 300x200 source gives a centre square of side
        // min(300, 200) = 200.
        BitmapFactory.decodeFile(shadowOf(clipper).getResultIntent().getStringExtra("path"), size);
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        // Feeding the crop result back starts the upload and its dialog; waiting for the dialog to
        // close keeps the next step from overlapping the upload.
        shadowOf(cert).receiveResult(clip, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        Stands.waitFor(() -> !upload.isShowing());
    }

    /** 往媒体记录的文件（_data）里写一张 300x200 的照片 */
    private static void writePhoto(Activity activity, Uri uri) throws Exception {
        File file;
        // Resolves the record's DATA column to a file path, so the Uri must point at an existing
        // row.
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        // Parent folders are created because the record's path may not exist yet in the test file
        // system.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value; the file decodes back to 300x200.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
