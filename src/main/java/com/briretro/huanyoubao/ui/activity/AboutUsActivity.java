/*
 * About-us screen: initView sets up the toolbar and shows the app version and a clickable web
 * address label. It then shows a loading HUD and asks AboutUsPresenter for the about text, passing
 * the app oid, a created value and a sign derived from it. The presenter answers through
 * aboutusSuccess or noNetWork, and both dismiss the HUD; only a response with code 0 changes the
 * text view.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.AboutusBean;
import com.briretro.huanyoubao.presenter.contract.AboutUsContract;
import com.briretro.huanyoubao.presenter.presenter.AboutUsPresenter;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View, View.OnClickListener {
    /**
     * 关于我们
     */
    private static final String TAG = LogUtil.makeLogTag(AboutUsActivity.class);
    private TextView navigationTitle;
    private Toolbar navigationToolbar;
    private TextView mInfoTv;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        // The screen title comes from the "title" extra of the launching intent.
        initNavigation(getIntent().getStringExtra("title"));
        mInfoTv = (TextView) findViewById(R.id.about_us_text);
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        TextView tv_web_url = (TextView) findViewById(R.id.tv_web_url);
        String appVersion = TravelApplication.getInstance().getVersion();
        // The version label is the fixed prefix followed by the version string from
        // TravelApplication.
        tv_version.setText("版本号：".concat(appVersion));
        tv_web_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.appmaker.example");
                // An implicit ACTION_VIEW intent lets the system choose an app to open the web
                // address.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            }
        });

        // The HUD stays up until one of the two presenter callbacks dismisses it.
        HUDManager.getInstance().showIndeterminate(this);
        String created = UserUtil.getCreated();
        // sign is computed from the same created value that is sent, so both must come from this
        // one call.
        String sign = UserUtil.getBaseSign(created);
        mPersenter.aboutus(UserUtil.getAPPOid(), created, sign);
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);

        // Installs the toolbar as the action bar so the following calls configure it; the built-in
        // title is hidden and navigationTitle shows the title instead.
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The back arrow set in initNavigation arrives as android.R.id.home and closes the
            // screen.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void aboutusSuccess(AboutusBean aboutusBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Any code other than 0 leaves the text view unchanged.
        if (aboutusBean.getCode() == 0) {
            String contentString = aboutusBean.getData().getContent();
            if (contentString.contains("<br>")) {
                // Turns HTML line breaks into newlines for the plain TextView, e.g. "a<br>b"
                // becomes "a" and "b" on two lines; other tags stay as literal text.
                contentString = contentString.replaceAll("<br>", "\n");
            }
            mInfoTv.setText(contentString);
        }
    }

    @Override
    public void noNetWork(String msg) {
        // Only the HUD is dismissed; no message is shown.
        HUDManager.getInstance().scheduleDismiss(0);
    }
}
