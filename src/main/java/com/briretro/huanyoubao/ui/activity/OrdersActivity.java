/*
 * Shows the user's orders in two tabs, device orders and package orders. Each tab has a fragment
 * that is created the first time the tab is chosen and afterwards only hidden or shown. initView
 * sets the toolbar title and picks the starting tab from the intent. Every tab tap goes through
 * setTabSelection, which hides both fragments and then adds or shows the chosen one in a single
 * transaction. It then recolors the two tab labels.
 */
package com.briretro.huanyoubao.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.presenter.contract.OrdersContract;
import com.briretro.huanyoubao.presenter.presenter.OrdersPresenter;
import com.briretro.huanyoubao.ui.fragment.DevOrderFragment;
import com.briretro.huanyoubao.ui.fragment.FluxOrderFragment;

/**
 * 我的订单：设备订单 / 套餐订单
 */
public class OrdersActivity extends BaseActivity<OrdersPresenter> implements OrdersContract.View,
        View.OnClickListener {

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private TextView devTabText;
    private TextView fluxTabText;
    /**
     * Null until the device tab is first chosen; setTabSelection uses that null to choose between
     * add and show, so resetting it while attached would add a second instance.
     */
    private DevOrderFragment devOrderFragment;
    /**
     * Same lazy rule as devOrderFragment, for the package-order tab.
     */
    private FluxOrderFragment fluxOrderFragment;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_orders;
    }

    @Override
    protected void initView() {
        // 支付后跳转过来时没有title
        String title = getIntent().getStringExtra("title");
        // A missing title extra yields null from getStringExtra, so the mine_order string resource
        // is used instead.
        initNavigation(title != null ? title : getResources().getString(R.string.mine_order));
        devTabText = (TextView) findViewById(R.id.orders_dev_tab);
        fluxTabText = (TextView) findViewById(R.id.orders_flux_tab);
        devTabText.setOnClickListener(this);
        fluxTabText.setOnClickListener(this);
        // string_status为true(设备下单支付后查看订单)或未传时先显示设备订单
        setTabSelection(getIntent().getBooleanExtra("string_status", true) ? 0 : 1);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orders_dev_tab:
                setTabSelection(0);
                break;
            case R.id.orders_flux_tab:
                setTabSelection(1);
                break;
            default:
                break;
        }
    }

    /**
     * 切换订单类型，第一次选中时才添加对应Fragment
     */
    private void setTabSelection(int index) {
        // One transaction per switch, so hiding the old fragment and showing the new one are
        // committed together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding both first leaves only the chosen fragment visible, whichever tab was showing
        // before; hideFragment skips fragments not yet created.
        hideFragment(transaction, devOrderFragment);
        hideFragment(transaction, fluxOrderFragment);
        if (index == 0) {
            // The first visit creates and adds the fragment, and later visits only show the
            // existing instance, keeping its state. Example: tapping flux, then dev, then flux
            // again shows the fragment added on the first flux tap.
            if (devOrderFragment == null) {
                devOrderFragment = DevOrderFragment.getInstance();
                transaction.add(R.id.orders_content, devOrderFragment);
            } else {
                transaction.show(devOrderFragment);
            }
        } else {
            if (fluxOrderFragment == null) {
                fluxOrderFragment = FluxOrderFragment.getInstance();
                transaction.add(R.id.orders_content, fluxOrderFragment);
            } else {
                transaction.show(fluxOrderFragment);
            }
        }
        // commit schedules the transaction instead of running it at once, and it throws if called
        // after the activity has saved its state.
        transaction.commit();
        // Index 0 highlights the device label with the first color and grays the other; callers
        // here pass only 0 or 1.
        devTabText.setTextColor(Color.parseColor(index == 0 ? "#44AAFC" : "#333333"));
        fluxTabText.setTextColor(Color.parseColor(index == 1 ? "#44AAFC" : "#333333"));
    }

    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's back arrow closes this screen.
                finish();
                break;
        }
        // Every item, including home, still goes on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }
}
