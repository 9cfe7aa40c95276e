/*
 * Settings screen that shows the user's payment-password state and the installed version, and
 * routes row taps to the password, about-us, logout and update flows. An update check starts in
 * checkUpdate, which asks the injected presenter for the latest version. The presenter answers
 * through getVersionSuccess or noNetWork, and a differing version string opens a dialog whose
 * button calls loadNewVersionProgress. That method needs external-storage write permission;
 * without it, it asks for permission, and onRequestPermissionsResult calls it again with the URL
 * saved in newDownLoadUrl. With permission, a worker thread downloads the package through
 * getFileFromServer and hands the file to installApk, and failures are reported through handler.
 */
package com.briretro.huanyoubao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.presenter.contract.SettingContract;
import com.briretro.huanyoubao.presenter.presenter.SettingPresenter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @name 设置界面
 */

public class SettingActivity extends BaseActivity<SettingPresenter>
        implements SettingContract.View,View.OnClickListener{

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private LinearLayout setPayPwdView;
    private LinearLayout setUpdateView;
    private LinearLayout setAboutUsView;
    private LinearLayout setLogoutView;
    private TextView setPayPwdStateText;
    private TextView setUpdateText;
    /**
     * Set by getVersionSuccess so that onRequestPermissionsResult can restart the download after
     * the permission prompt, because the dialog's own URL is not kept anywhere else.
     */
    private String newDownLoadUrl = null;//最新版本下载地址

    @Override
    protected void initInjector() {
        // This injection fills the mPersenter field that checkUpdate calls into.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initView() {
        // The screen title comes from the starting intent's "title" extra, which every screen
        // opened from here also receives.
        initNavigation(getIntent().getStringExtra("title"));
        setPayPwdView = (LinearLayout) findViewById(R.id.setting_paypwd_view);
        setUpdateView = (LinearLayout) findViewById(R.id.setting_update_view);
        setAboutUsView = (LinearLayout) findViewById(R.id.setting_aboutus_view);
        setLogoutView = (LinearLayout) findViewById(R.id.setting_logout_view);
        setPayPwdStateText = (TextView) findViewById(R.id.setting_pwdstate_text);
        setUpdateText = (TextView)findViewById(R.id.setting_update_text);

        setPayPwdView.setOnClickListener(this);
        setUpdateView.setOnClickListener(this);
        setAboutUsView.setOnClickListener(this);
        setLogoutView.setOnClickListener(this);

        // The label is set only for a logged-in user whose pay flag is 0 (no password) or 1
        // (password set); any other flag, or a logged-out user, leaves the layout's default text.
        if(UserUtil.isLogin()){
            if(UserUtil.getIsPay()==0){
                setPayPwdStateText.setText(getResources().getString(R.string.setting_nopwd));
            }else if(UserUtil.getIsPay()==1){
                setPayPwdStateText.setText(getResources().getString(R.string.setting_pwd));
            }
        }

        // This is the same local version string that getVersionSuccess compares with the server's.
        setUpdateText.setText(TravelApplication.getInstance().getVersion());
    }

    /**
     * Installs the layout's toolbar as the action bar and hides its built-in title in favour of
     * the separate title TextView; the back arrow shown here is handled in onOptionsItemSelected.
     */
    private void initNavigation(String title){
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle   = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_paypwd_view:
                // Taps while logged out do nothing. A pay flag of 1 opens the change-password
                // screen, and any other value, including 0, opens the phone-verification screen in
                // set mode.
                if(UserUtil.isLogin()){
                    if(UserUtil.getIsPay()==1){//修改支付密码
                        Intent paypwdIntent = new Intent(SettingActivity.this,SetPayPwdActivity.class);
                        paypwdIntent.putExtra("title",getResources().getString(R.string.change_pay_pwd));
                        paypwdIntent.putExtra(SetPayPwdActivity.EXTRA_PAY_PWD_STATUS,SetPayPwdActivity.TYPE_CHANGE);
                        startActivity(paypwdIntent);
                    }else {//设置支付密码
                        Intent paypwdIntent = new Intent(SettingActivity.this,SetPayPwdRexPhoneActivity.class);
                        paypwdIntent.putExtra("title",getResources().getString(R.string.set_pay_pwd));
                        paypwdIntent.putExtra(SetPayPwdRexPhoneActivity.EXTRA_PWD_STATUS,SetPayPwdRexPhoneActivity.STATUS_SET);
                        startActivity(paypwdIntent);
                    }

                }
                break;
            case R.id.setting_update_view:
                checkUpdate();
                break;
            case R.id.setting_aboutus_view:
                Intent intent= new Intent(SettingActivity.this,AboutUsActivity.class);
                intent.putExtra("title",getResources().getString(R.string.setting_aboutus));
                startActivity(intent);
                break;
            case R.id.setting_logout_view:
                // Clears the login through UserUtil and closes this screen without opening another
                // one.
                UserUtil.loginOut();
                finish();
                break;
        }
    }

    //异常显示
    @Override
    public void showError(String msg) {

    }

    /**
     * @name 版本检测
     */
    public void checkUpdate(){
        // Shows a blocking progress HUD; getVersionSuccess and noNetWork each dismiss it.
        HUDManager.getInstance().showIndeterminate(this);
        String timeStamp=UserUtil.getCreated();
        // The signature is derived from the same timestamp that is sent with it, so both must come
        // from this one call to getCreated.
        String signature=UserUtil.getBaseSign(timeStamp);
        mPersenter.getVersion(UserUtil.getAPPOid(),
                timeStamp,signature,"1",
                UserUtil.getAPPOid());
    }

    @Override
    public void getVersionSuccess(CheckVersionBean checkVersionBean) {
        // The HUD is dismissed with zero delay before the result is inspected, so a non-zero code
        // also leaves no spinner behind.
        HUDManager.getInstance().scheduleDismiss(0);
        // Only a response code of 0 is acted on; any other code shows nothing to the user.
        if (checkVersionBean.getCode() == 0) {
            String versionNum = TravelApplication.getInstance().getVersion();
            String newVersionNum = checkVersionBean.getData().getVerid();
            int isUpdata = checkVersionBean.getData().getIsforce();
            String newDownLoadUrl = checkVersionBean.getData().getDownloadURL();
            String versionDetailed = checkVersionBean.getData().getDesc();
            // Storing the URL in the field lets a later permission grant restart the same
            // download.
            this.newDownLoadUrl=newDownLoadUrl;
            // Any difference between the two strings counts as an update: local "1.2" against
            // server "1.3" opens the dialog, and only an exact match shows the no-update toast.
            if(!versionNum.equals(newVersionNum)){
                showUpdateDialog(isUpdata, "版本更新", versionDetailed, newDownLoadUrl);
            }else {
                ToastUtil.showShort(this,"暂无新版本更新，谢谢！");
            }
        }
    }

    @Override
    public void noNetWork(String msg) {
        // The msg argument is ignored; the toast always uses the fixed no-network string resource.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }

    /**
     * @name 版本更新提示对话框
     * @param isUpdata 是否强制更新
     * @param title 版本更新信息
     * @param message 更新信息
     */
    protected void showUpdateDialog(int isUpdata, String title, String message, final String downloadURL) {
        // An isforce value of 0 gives a dialog that can be closed with a later button. Any other
        // value gives a non-cancelable dialog with only the update button, so back presses and
        // outside taps cannot close it.
        if (isUpdata == 0) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            loadNewVersionProgress(downloadURL);
                        }
                    })
                    .setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create();
            dialog.show();
        } else {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadNewVersionProgress(downloadURL);
                        }
                    })
                    .setCancelable(false).create();
            dialog.show();
        }
    }

    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage request made
     * by loadNewVersionProgress.
     */
    private static final int UPDATE_PERMISSON_REQUESTCODE = 1;

    //下载最新版本进度框
    private void loadNewVersionProgress(String downloadURL) {
        // Without write permission nothing is downloaded yet; the user's answer arrives in
        // onRequestPermissionsResult, which calls this method again with newDownLoadUrl.
        if (ContextCompat.checkSelfPermission(SettingActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
//         没有获取到权限，向系统申请存储权限
            ActivityCompat.requestPermissions(SettingActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , UPDATE_PERMISSON_REQUESTCODE);
        } else {
            final String uri = downloadURL;
            // getFileFromServer sets this dialog's maximum from the content length and advances it
            // with the bytes read.
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度条的形式为水平进度条
            pd.setMessage("正在下载更新");
            pd.show();

            // The network transfer and file write run off the main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        File file = getFileFromServer(uri, pd);
                        // Waits three seconds after the download finishes before starting the
                        // installer.
                        sleep(3000);
                        //安装apk
                        installApk(file);
                        pd.dismiss(); //结束掉进度条对话框
                    } catch (Exception e) {
                        // Any exception dismisses the dialog and posts message 0 to handler, whose
                        // toast runs on the main thread. This includes connect timeouts, I/O
                        // errors, and the null file returned when storage is not mounted, which
                        // fails at file.exists() in installApk.
                        e.printStackTrace();
                        pd.dismiss();
                        handler.sendEmptyMessage(0);
                    }
                }
            }.start();
        }
    }
    //授权存储后开始下载
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on the update request code with a grant for the single requested permission. A
        // denial, or an empty result array from a cancelled prompt, does nothing.
        if (requestCode == UPDATE_PERMISSON_REQUESTCODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadNewVersionProgress(newDownLoadUrl);
        }
    }

    //下载最新版本出错处理
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message contents are ignored: any message shows the same failure toast, using
            // the application context.
            Toast.makeText(getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
        }
    };

    //安装版本apk文件
    protected void installApk(File file) {
        // A missing file shows an install-failure toast instead of opening the installer.
        if (!file.exists()) {
            ToastUtil.showShort(TravelApplication.getInstance(),"安装失败");
        } else {
            Intent intent = new Intent();
            //执行动作
            intent.setAction(android.content.Intent.ACTION_VIEW);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本是否在7.0以上
                //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                Uri apkUri =
                        FileProvider.getUriForFile(SettingActivity.this, "com.briretro.huanyoubao.fileProvider", file);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //设置intent的数据类型
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                //执行的数据类型
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            startActivity(intent);
        }
    }

    /**
     * 从服务器上下载最新的安装包
     *
     * @param uri 最新安装包的下载路径
     * @param pd  显示更新安装包过程的一个进度条
     */
    public static File getFileFromServer(String uri, ProgressDialog pd) throws Exception {
        // When external storage is not mounted, the method returns null without opening a
        // connection.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {// 如果状态是正常挂载的
            //获取服务器上安装包的路径
            URL url = new URL(uri);
            //打开网络连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //设置网络连接超时时间为5秒
            conn.setConnectTimeout(5000);
            //设置进度条的最大刻度为连接的文本长度
            pd.setMax(conn.getContentLength());
            //获取输入流
            InputStream is = conn.getInputStream();
            // The file is named from the current millisecond time followed by "updata.apk", so
            // each download creates a new file in the download folder instead of overwriting an
            // earlier one.
            long downTime = System.currentTimeMillis();//获取当前时间
            //创建输出文件
            File file = new File(
                    Environment.getExternalStorageDirectory() + "/download/", downTime + "updata.apk");
            //创建输出流
            FileOutputStream fos = new FileOutputStream(file);

            BufferedInputStream bis = new BufferedInputStream(is);

            byte[] buffer = new byte[1024];//创建一个数组用来存储数据

            int len;//定义变量表示每次循环读取的内容的长度
            int total = 0;//记录循环读取的长度

            // Each chunk of up to 1024 bytes is written and the running total is pushed to the
            // dialog; a 3000-byte body gives progress 1024, 2048, 3000. The maximum was set from
            // getContentLength, which is -1 when the server sends no length.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                pd.setProgress(total);//让进度条更新数据
            }
            fos.close();
            bis.close();
            is.close();
            return file;

        } else {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow finishes the screen; every item is still passed on to the
        // superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
