/*
 * Collects a real name, ID number and two ID-card photos, uploads each photo as soon as it is
 * cropped, then submits everything for verification. A tap on either card image sets frontCheck or
 * backCheck and opens a camera-or-album chooser. onActivityResult passes the picked or captured
 * image through ClipImageActivity and posts the cropped file with the presenter's upImage.
 * upImageSuccess stores the returned server path in frontPath or backPath according to that flag,
 * and the submit button sends both paths with authCele. The stored certification state chooses
 * between the form layout and the waiting layout, both when the page opens and after a successful
 * submit.
 */
package com.briretro.huanyoubao.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.custom.clipimage.ClipImageActivity;
import com.briretro.huanyoubao.common.utils.ChangeAvatarDialog;
import com.briretro.huanyoubao.common.utils.DialogUtil;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ImageUtil;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UIUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.ClearEditText;
import com.briretro.huanyoubao.model.bean.AuthCeleBean;
import com.briretro.huanyoubao.model.bean.UpImageBean;
import com.briretro.huanyoubao.presenter.contract.CertificationContract;
import com.briretro.huanyoubao.presenter.presenter.CertificationPresenter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description :实名认证页面
 */
public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationContract.View, View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the camera, album and
     * crop results apart by these values alone.
     */
    private static final int FLAG_CLIP_IMG = 10000;// 图片裁剪页面
    private static final int FLAG_CAMERA_IMG = 10086;// 拍照页面
    private static final int FLAG_GALLERY_IMG = 10010;// 选择相册页面
    private SimpleDraweeView mFrontIdImg;
    private SimpleDraweeView mBackIdImg;
    private ClearEditText mNameEt;
    private ClearEditText mIdEt;
    private ProgressDialog dialog;
    private Button mSubmitBtn;
    private String name;
    private String idCard;
    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private ProgressDialog uploadDialog;
    /**
     * After a tap exactly one of frontCheck and backCheck is true, which decides which side the
     * next successful upload fills; each flag is cleared once its upload succeeds.
     */
    private boolean frontCheck = false;
    private boolean backCheck = false;
    /**
     * MediaStore row created before the camera launches; the camera writes the full image there
     * and onActivityResult reads it back, so it is kept across re-creation.
     */
    private Uri photoUri;
    /**
     * frontPath and backPath hold server image paths from upImageSuccess, not local files; submit
     * refuses while either is empty.
     */
    private String frontPath;
    private String backPath;
    private static final String TAG = LogUtil.makeLogTag(CertificationActivity.class);
    private LinearLayout mCheckRl;
    private LinearLayout mLoadingRl;

    @Override
    protected void initInjector() {
        // Dagger injection fills the inherited mPersenter, which every upload and submit call goes
        // through.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        // The toolbar title comes from the launching intent's "title" extra.
        initNavigation(getIntent().getStringExtra("title"));
        mFrontIdImg = (SimpleDraweeView) findViewById(R.id.real_check_front_img);
        mFrontIdImg.setOnClickListener(this);
        mBackIdImg = (SimpleDraweeView) findViewById(R.id.real_check_back_img);
        mBackIdImg.setOnClickListener(this);
        mNameEt = (ClearEditText) findViewById(R.id.real_check_name_et);
        mIdEt = (ClearEditText) findViewById(R.id.real_check_id_et);
        mSubmitBtn = (Button) findViewById(R.id.submit_button);
        mSubmitBtn.setOnClickListener(this);
        // Both card views start from fixed resource URIs and keep them until an upload for that
        // side succeeds.
        mFrontIdImg.setImageURI("res://com.briretro.huanyoubao/2131427409");
        mBackIdImg.setImageURI("res://com.briretro.huanyoubao/2131427408");
        mCheckRl = (LinearLayout) findViewById(R.id.real_check_rl);
        // The form layout and the waiting layout are toggled by celstate: 0 and 4 both allow a new
        // submission, 2 hides the form, and any other value leaves both layouts as inflated.
        mLoadingRl = (LinearLayout) findViewById(R.id.real_check_doing_rl);
        //未认证
        if (UserUtil.getCelstate() ==0){
            mCheckRl.setVisibility(View.VISIBLE);
            mLoadingRl.setVisibility(View.GONE);
        //认证中
        }else if (UserUtil.getCelstate() ==2){
            mCheckRl.setVisibility(View.GONE);
            mLoadingRl.setVisibility(View.VISIBLE);
        //认证失败
        }else if (UserUtil.getCelstate() ==4){
            mCheckRl.setVisibility(View.VISIBLE);
            mLoadingRl.setVisibility(View.GONE);
        }

    }



    /**
     * Uses the layout's own toolbar as the action bar, hides its built-in title and shows the text
     * in navigation_title instead; the up arrow is handled in onOptionsItemSelected.
     */
    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 反面身份证
            case R.id.real_check_back_img:
                // Setting one flag and clearing the other means a second tap switches sides, so
                // the upload result lands on the card tapped most recently.
                backCheck =true;
                frontCheck = false;
                show();
                break;
            //正面身份证
            case R.id.real_check_front_img:
                frontCheck = true;
                backCheck = false;
                show();
                break;
            //提交
            case R.id.submit_button:
                // Input is trimmed, so whitespace-only fields count as empty; checks run name, ID
                // number, front, back, and only the first missing item is reported.
                name = mNameEt.getText().toString().trim();
                idCard = mIdEt.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    UIUtil.showShortToast(getResources().getString(R.string.real_name_tip));
                    return;
                }
                if(TextUtils.isEmpty(idCard)){
                    UIUtil.showShortToast(getResources().getString(R.string.real_card_tip));
                    return;
                }
                if(TextUtils.isEmpty(frontPath)){
                    UIUtil.showShortToast(getResources().getString(R.string.real_front_tip));
                    return;
                }
                if(TextUtils.isEmpty(backPath)){
                    UIUtil.showShortToast(getResources().getString(R.string.real_back_tip));
                    return;
                }
                // The blocking HUD stays up until authCeleSuccess or noNetWork dismisses it.
                HUDManager.getInstance().showIndeterminate(this);
                String created = UserUtil.getCreated();
                // The sign is derived from the same created value that is sent with it, so both
                // come from one getCreated call.
                String sign = UserUtil.getBaseSign(created);
                mPersenter.authCele(UserUtil.getAPPOid(),created,sign,name,idCard,frontPath,backPath,UserUtil.getAppuid());
                break;
        }
    }

    /**
     * hideLoading dismisses only the dialog from the latest showLoading; calling it before any
     * showLoading does nothing.
     */
    public void showLoading(){
        dialog = DialogUtil.showProgressDialog(this,getString(R.string.loading));
    }

    public void hideLoading(){
        if(dialog!=null) dialog.dismiss();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void noNetWork(String msg) {
        // Dismisses the submit HUD at once (delay 0) before telling the user there is no network.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }

    /**
     * 显示选择对话框
     */
    public void show() {
        // The chooser only routes to catchPicture or openGallery; which card side is meant was
        // already set in onClick.
        ChangeAvatarDialog changeAvatarDialog = new ChangeAvatarDialog(this);
        changeAvatarDialog.setOnCameraClickListener(new ChangeAvatarDialog.OnCameraClickListener() {
            @Override
            public void onCameraClick() {
                catchPicture();
            }
        });
        changeAvatarDialog.setOnAlbumClickListener(new ChangeAvatarDialog.OnAlbumClickListener() {
            @Override
            public void onAlbumClick() {
                openGallery();
            }
        });
        changeAvatarDialog.show();
    }


    private void catchPicture() {

        // The camera's target is a row in external MediaStore storage, so the flow stops with a
        // toast when external storage is not mounted.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Intent intent;
            try {
                intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                //使用内容提供者保存图片，以获取原图（直接存储）
                ContentValues values = new ContentValues();
                // The display name is the current time in milliseconds plus ".png", so captures
                // get distinct names unless two fall in the same millisecond.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis())+".png");
                values.put(MediaStore.Images.Media.MIME_TYPE,"image/png");
                //通过内容提供者将图片保存到外部数据区
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                // EXTRA_OUTPUT makes the camera write into photoUri instead of returning a
                // thumbnail in the result intent, which is why the camera branch of
                // onActivityResult reads photoUri rather than data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, FLAG_CAMERA_IMG);
            } catch (ActivityNotFoundException e) {
                UIUtil.showLongToast(getResources().getString(R.string.unfound_save_path));
            }
        } else {
            UIUtil.showLongToast(getResources().getString(R.string.unfound_sd));
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, FLAG_GALLERY_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FLAG_CAMERA_IMG && resultCode == RESULT_OK ) {
            String path = ImageUtil.query(this,photoUri);
            Bundle bundle = new Bundle();
            bundle.putString("path", "file://"+path);
            Intent it = new Intent(this, ClipImageActivity.class);
            it.putExtras(bundle);
            startActivityForResult(it , FLAG_CLIP_IMG);

        } else if (requestCode == FLAG_GALLERY_IMG && resultCode == RESULT_OK) {
            if(data!=null){
                Uri uri = data.getData();
                if(!TextUtils.isEmpty(uri.getAuthority())){
                    Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },null,null,null);
                    // Covers a null cursor, an empty result and a provider without _data; in every
                    // branch the cursor is closed before leaving.
                    if(cursor==null || !cursor.moveToFirst() || cursor.getColumnIndex("_data") < 0){
                        if (cursor != null) cursor.close();
                        UIUtil.showShortToast(getResources().getString(R.string.unfound_image));
                    } else {
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        cursor.close();
                        Bundle bundle = new Bundle();
                        bundle.putString("path", path);
                        Intent it = new Intent(this, ClipImageActivity.class);
                        it.putExtras(bundle);
                        startActivityForResult(it , FLAG_CLIP_IMG);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("path", uri.getPath());
                    Intent it = new Intent(this, ClipImageActivity.class);
                    it.putExtras(bundle);
                    startActivityForResult(it , FLAG_CLIP_IMG);
                }
            }
        }else if(requestCode == FLAG_CLIP_IMG && resultCode == RESULT_OK){
            Bundle bundle = new Bundle();
            bundle.putString("path", data.getExtras().getString("path"));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The crop result's "path" extra is the cropped local file; an empty value means
            // nothing was chosen, and no upload starts.
            String filePath =data.getExtras().getString("path");
            if (TextUtils.isEmpty(filePath)){
                UIUtil.showShortToast(getResources().getString(R.string.unchoose_image_tip));
            }else{
                // Non-cancelable horizontal dialog with max 100, so onRequestProgress can show a
                // percentage; upImageSuccess dismisses it in both outcomes.
                uploadDialog = new ProgressDialog(this);
                uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                uploadDialog.setCancelable(false);
                uploadDialog.setMax(100);
                uploadDialog.setMessage(getResources().getString(R.string.update_image_tip));
                uploadDialog.show();
                //将file对象转化成RequestBody对象
                File file = new File(filePath);
                // The multipart file name comes from UserUtil for the current uid instead of the
                // local file name, and the form field is "file".
                String imgName = UserUtil.getUserRealCheckSavePath(UserUtil.getAppuid());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", imgName, requestFile);
                String created = UserUtil.getCreated();
                String sign = UserUtil.getBaseSign(created);
                mPersenter.upImage(UserUtil.getAPPOid(),created,sign,body);
            }
        }

    }


    //相机在前台时本页可能被回收重建：拍照的 uri 和正反面标记要留下
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putBoolean("frontCheck", frontCheck);
        outState.putBoolean("backCheck", backCheck);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys match those written in onSaveInstanceState, so a camera result that arrives after
        // re-creation still finds photoUri and the chosen side.
        photoUri = savedInstanceState.getParcelable("photoUri");
        frontCheck = savedInstanceState.getBoolean("frontCheck");
        backCheck = savedInstanceState.getBoolean("backCheck");
    }

    /**
     * The percentage is computed in long before narrowing, for example 512 of 2048 bytes gives
     * 512*100/2048 = 25; it relies on uploadDialog, which is created in the crop branch before the
     * upload starts.
     */
    public void onRequestProgress(long bytesWrite,long contentLength){
        uploadDialog.setProgress((int)(bytesWrite*100/contentLength));
        LogUtil.i(TAG,bytesWrite*100/contentLength+"%");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the page; the call still falls through to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void upImageSuccess(UpImageBean upImageBean) {
        // Code 0 is success: the returned imgpath both replaces the tapped card's image and
        // becomes its submit path; any other code shows a failure toast and leaves the flag and
        // the earlier path as they were.
        if (upImageBean.getCode() ==0){
            uploadDialog.dismiss();
            String path = upImageBean.getData().getImgpath();
            if (frontCheck){
                frontCheck =false;
                mFrontIdImg.setImageURI(path);
                frontPath =path;
            }
            if (backCheck){
                backCheck =false;
                mBackIdImg.setImageURI(path);
                backPath =path;
            }
        }else{
            UIUtil.showShortToast(getResources().getString(R.string.update_image_failure));
            uploadDialog.dismiss();
        }
    }

    @Override
    public void authCeleSuccess(AuthCeleBean authCeleBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // On success celstate becomes 2, the value initView checks, so reopening the page also
        // shows the waiting layout.
        if (authCeleBean.getCode() ==0){
            UIUtil.showShortToast(getResources().getString(R.string.submit_real_success));
            mCheckRl.setVisibility(View.GONE);
            mLoadingRl.setVisibility(View.VISIBLE);
            UserUtil.setCelstate(2);
        }else{
            UIUtil.showShortToast(getResources().getString(R.string.submit_real_failure));
        }
    }
}
