/*
 * Main screen with five bottom tabs, each backed by its own fragment in one shared container. A
 * tab click maps its layout id to an index from 0 to 4 and calls setTabSelection, which resets
 * every tab's icon and text colour, hides every fragment created so far, then highlights the
 * chosen tab and either adds its fragment on first use or shows the existing one. Fragments are
 * created lazily and never removed, so a tab keeps its state while the activity lives. Back must
 * be pressed twice within two seconds to exit the app.
 */
package com.briretro.huanyoubao.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.utils.AppManager;
import com.briretro.huanyoubao.ui.fragment.HomeFragment;
import com.briretro.huanyoubao.ui.fragment.MiFiFragment;
import com.briretro.huanyoubao.ui.fragment.MineFragment;
import com.briretro.huanyoubao.ui.fragment.PackageFragment;
import com.briretro.huanyoubao.ui.fragment.ShopFragment;

/**
 * 功    能：主页面
 */

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    // 上次退出时间
    private long exitTime = 0;
    // 定义五个Fragment对象
    private HomeFragment homeFragment;
    /**
     * Like homeFragment, each fragment field stays null until its tab is first selected;
     * hideFragments and setTabSelection use null to mean "not yet added".
     */
    private ShopFragment shopFragment;
    private MiFiFragment mifiFragment;
    private PackageFragment packageFragment;
    private MineFragment mineFragment;

    // 定义FragmentManager对象管理器
    private FragmentManager fragmentManager;
    // 定义布局
    private View homeLayout;
    private View shopLayout;
    private View mifiLayout;
    private View packageLayout;
    private View mineLayout;
    // 定义ImageView
    private ImageView homeImage;
    private ImageView shopImage;
    private ImageView mifiImage;
    private ImageView packageImage;
    private ImageView mineImage;
    // 定义TextView
    private TextView homeText;
    private TextView shopText;
    private TextView mifiText;
    private TextView packageText;
    private TextView mineText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 重建时不恢复旧的 Fragment：下面总是新建并选中第0个tab，旧的留着会叠在一起
        super.onCreate(null);
        // A window feature must be requested before setContentView, or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Views and the fragment manager must be set before setTabSelection, which reads both.
        initViews();
        fragmentManager = getSupportFragmentManager();
        // 第一次启动时选中第0个tab
        setTabSelection(0);
    }

    private void initViews() {
        homeLayout = findViewById(R.id.home_layout);
        homeImage = (ImageView) findViewById(R.id.home_image);
        homeText = (TextView) findViewById(R.id.home_text);

        shopLayout = findViewById(R.id.shop_layout);
        shopImage = (ImageView) findViewById(R.id.shop_image);
        shopText = (TextView) findViewById(R.id.shop_text);

        mifiLayout = findViewById(R.id.mifi_layout);
        mifiImage = (ImageView) findViewById(R.id.mifi_image);
        mifiText = (TextView) findViewById(R.id.mifi_text);

        packageLayout = findViewById(R.id.package_layout);
        packageImage = (ImageView) findViewById(R.id.package_image);
        packageText = (TextView) findViewById(R.id.package_text);

        mineLayout = findViewById(R.id.mine_layout);
        mineImage = (ImageView) findViewById(R.id.mine_image);
        mineText = (TextView) findViewById(R.id.mine_text);

        // All five tab layouts share this activity as their listener; onClick tells them apart by
        // id.
        homeLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        mifiLayout.setOnClickListener(this);
        packageLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Layout ids map to tab indices in bar order: home 0, shop 1, mifi 2, package 3, mine 4.
        switch (v.getId()) {
            case R.id.home_layout:
                setTabSelection(0);
                break;
            case R.id.shop_layout:
                setTabSelection(1);
                break;
            case R.id.mifi_layout:
                setTabSelection(2);
                break;
            case R.id.package_layout:
                setTabSelection(3);
                break;
            case R.id.mine_layout:
                setTabSelection(4);
                break;
            default:
                break;
        }
    }

    /**
     * clearSelection and hideFragments must run first so only the chosen tab ends up highlighted
     * and visible. Selecting the tab that is already shown hides and shows it again in the same
     * transaction. An index outside 0 to 4 commits a transaction with every fragment hidden and no
     * tab highlighted.
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                homeImage.setImageResource(R.mipmap.tabbar_home_select);
                // "#44AAFC" is the selected text colour; clearSelection sets all tabs back to
                // "#666666".
                homeText.setTextColor(Color.parseColor("#44AAFC"));
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // First use adds the fragment to the R.id.content container; later selections
                    // only show it, so it is not rebuilt.
                    transaction.add(R.id.content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                shopImage.setImageResource(R.mipmap.tabbar_shop_select);
                shopText.setTextColor(Color.parseColor("#44AAFC"));
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.content, shopFragment);
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case 2:
                mifiImage.setImageResource(R.mipmap.tabbar_mifi_select);
                mifiText.setTextColor(Color.parseColor("#44AAFC"));
                if (mifiFragment == null) {
                    mifiFragment = new MiFiFragment();
                    transaction.add(R.id.content, mifiFragment);
                } else {
                    transaction.show(mifiFragment);
                }
                break;
            case 3:
                packageImage.setImageResource(R.mipmap.tabbar_pkg_select);
                packageText.setTextColor(Color.parseColor("#44AAFC"));
                if (packageFragment == null) {
                    packageFragment = new PackageFragment();
                    transaction.add(R.id.content, packageFragment);
                } else {
                    transaction.show(packageFragment);
                }
                break;
            case 4:
                mineImage.setImageResource(R.mipmap.tabbar_mine_select);
                mineText.setTextColor(Color.parseColor("#44AAFC"));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Nothing hidden, shown or added above takes effect until this commit.
        transaction.commit();
    }

    // 清除掉所有的选中状态
    private void clearSelection() {
        // Every tab is reset, not just the previous one, so there is no need to track which tab
        // was selected.
        homeImage.setImageResource(R.mipmap.tabbar_home_normal);
        homeText.setTextColor(Color.parseColor("#666666"));
        shopImage.setImageResource(R.mipmap.tabbar_shop_normal);
        shopText.setTextColor(Color.parseColor("#666666"));
        mifiImage.setImageResource(R.mipmap.tabbar_mifi_normal);
        mifiText.setTextColor(Color.parseColor("#666666"));
        packageImage.setImageResource(R.mipmap.tabbar_pkg_normal);
        packageText.setTextColor(Color.parseColor("#666666"));
        mineImage.setImageResource(R.mipmap.tabbar_mine_normal);
        mineText.setTextColor(Color.parseColor("#666666"));
    }

    // 将所有的Fragment都置为隐藏状态
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already added are hidden; the null checks skip tabs never opened.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (mifiFragment != null) {
            transaction.hide(mifiFragment);
        }
        if (packageFragment != null) {
            transaction.hide(packageFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    //重写keydown事件
    //点击两次退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the key-down of Back is handled here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two Back presses exit only if they come within 2000 ms. Example: a press at 10000 ms
            // stores exitTime; a press at 11500 ms (gap 1500) exits, while one at 12500 ms (gap
            // 2500) shows the toast again and restarts the window. With exitTime starting at 0,
            // the first press always shows the toast.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this);
            }
            // Returning true consumes Back, so the default handling never finishes the activity on
            // the first press.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
