/*
 * Launch screen that starts MainActivity and finishes itself as soon as its view is set up. It
 * also holds a version check wired like the one in the settings screen: checkUpdate sends a signed
 * request through the injected presenter, which answers via getVersionSuccess or noNetWork. A
 * non-zero response code or a missing network both open MainActivity and finish; a zero code only
 * stores the download URL.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.presenter.contract.SplashContract;
import com.briretro.huanyoubao.presenter.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity<SplashPresenter>  implements SplashContract.View{

    private String newDownLoadUrl = null;//最新版本下载地址

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Because the screen finishes here, pressing back in MainActivity does not return to it.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }



    //异常显示
    @Override
    public void showError(String msg) {

    }

    /**
     * @name 版本检测
     */
    public void checkUpdate(){
        String timeStamp=UserUtil.getCreated();
        String signature=UserUtil.getBaseSign(timeStamp);
        mPersenter.getVersion(UserUtil.getAPPOid(),
                timeStamp,signature,"1",
                UserUtil.getAPPOid());
    }

    @Override
    public void getVersionSuccess(CheckVersionBean checkVersionBean) {
        // With code 0 the method returns without navigating; only the else branch and noNetWork
        // open MainActivity.
        if (checkVersionBean.getCode() == 0) {
            String versionNum = TravelApplication.getInstance().getVersion();
            String newVersionNum = checkVersionBean.getData().getVerid();
            int isUpdata = checkVersionBean.getData().getIsforce();
            String newDownLoadUrl = checkVersionBean.getData().getDownloadURL();
            String versionDetailed = checkVersionBean.getData().getDesc();
            this.newDownLoadUrl=newDownLoadUrl;
            if(!versionNum.equals(newVersionNum)){
            }
        }else {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }

    @Override
    public void noNetWork(String msg) {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

}
