/*
 * Shows one product from the Serializable GoodsEvent passed in the launching Intent, lets the user
 * pick a quantity and either call a service line or buy. initView fills the views from the Intent
 * extras and must run before any click, because onClick reads goodsEvent, goodsType and the
 * quantity view it sets up. Buying needs a logged-in user: without one the click opens
 * LoginActivity, otherwise the item is priced, marked with the chosen quantity and passed to
 * EnsureOrderActivity. The presenter is injected but never called here; only its view callbacks
 * are implemented.
 */
package com.briretro.huanyoubao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.event.GoodsEvent;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.AddSubView;
import com.briretro.huanyoubao.presenter.contract.GoodsDetailsContract;
import com.briretro.huanyoubao.presenter.presenter.GoodsDetailsPresenter;

import java.util.ArrayList;

/**
 * 功    能：商品详情
 */

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements
        GoodsDetailsContract.View, View.OnClickListener {
    //工具栏
    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    /**
     * Key used both to read this screen's product from the Intent and to pass it on to
     * EnsureOrderActivity.
     */
    public static final String EXTRA_CART_LIST = "extra_cart_list";//购物车列表参数
    /**
     * Value of the "goodstype" extra that makes the store-device section visible.
     */
    public static final String EXTRA_DEVICE = "extra_device_list";//占位符参数：设备列表
    /**
     * Value of the "goodstype" extra that hides the store-device section.
     */
    public static final String EXTRA_PACKET = "extra_packet_list";//占位符参数：流量列表
    private String goodsType;
    private GoodsEvent goodsEvent;//商品列表Model
    private SimpleDraweeView goodsImage;//商品图片
    private TextView goodsNameText;//商品名称
    private TextView goodsPriceText;//商品价格
    private AddSubView buyGoodsNum;//购买数量
    private LinearLayout devStoreLayout;//门店设备
    private TextView serviceText;//客服
    private TextView buyText;//购买按钮

    @Override
    protected void initInjector() {
        // Fills mPersenter through the generated GoodsDetailsActivity_MembersInjector.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));

        // The "goodstype" extra must be present, since equals is called on it below; it is also
        // passed on unchanged when buying.
        goodsType = getIntent().getStringExtra("goodstype");
        goodsImage = (SimpleDraweeView) findViewById(R.id.goods_image);
        goodsNameText = (TextView) findViewById(R.id.goods_name_text);
        goodsPriceText = (TextView) findViewById(R.id.goods_price_text);
        buyGoodsNum = (AddSubView) findViewById(R.id.asv_goods_num);//购物件数
        // Quantity starts at 1, so an untouched order is priced for one item.
        buyGoodsNum.setCurrentValue(1);
        devStoreLayout = (LinearLayout) findViewById(R.id.dev_store_layout);//门店设备占位符
        // Only the two known type values change visibility; any other value leaves the section as
        // the layout defines it.
        if (goodsType.equals(EXTRA_DEVICE)) {
            devStoreLayout.setVisibility(View.VISIBLE);
        } else if (goodsType.equals(EXTRA_PACKET)) {
            devStoreLayout.setVisibility(View.GONE);
        }
        serviceText = (TextView) findViewById(R.id.service_text);
        buyText = (TextView) findViewById(R.id.buy_text);
        serviceText.setOnClickListener(this);//客服按钮
        buyText.setOnClickListener(this);//购买按钮
        //事件传递
        goodsEvent = (GoodsEvent) getIntent().getSerializableExtra(EXTRA_CART_LIST);
        // The EXTRA_CART_LIST extra must hold a GoodsEvent, since its fields are read here at
        // once.
        goodsImage.setImageURI(goodsEvent.getGoodsImg());
        goodsNameText.setText(goodsEvent.getGoodsName());
        goodsPriceText.setText("价格：" + goodsEvent.getGoodsPrice());
    }

    //初始化导航
    private void initNavigation(String title) {
        //导航
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    /**
     * Silences the lint warning that String.format below uses the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_text: //购买按钮
                // A user who is not logged in is only sent to the login screen; nothing is bought
                // and this screen stays open.
                if (!UserUtil.isLogin()) {//未登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.login_button));
                    startActivity(intent);
                } else {
                    // Unit price (a string that must parse as a float) times the chosen quantity,
                    // e.g. "12.5" × 3 = 37.5.
                    double realPrice = (Float.parseFloat(goodsEvent.getGoodsPrice()) * buyGoodsNum.getCurrentValue());
                    goodsEvent.setGoodsId(goodsEvent.getGoodsId());
                    goodsEvent.setGoodsName(goodsEvent.getGoodsName());
                    goodsEvent.setGoodsDesc(goodsEvent.getGoodsDesc());
                    goodsEvent.setGoodsPrice(goodsEvent.getGoodsPrice());
                    // The quantity is read again from the view, so it matches the count used for
                    // realPrice.
                    goodsEvent.setGoodsNum(buyGoodsNum.getCurrentValue());
                    goodsEvent.setCourierPrice("0");
                    // Courier price is fixed at "0", so real and total price get the same
                    // two-decimal string, e.g. 37.5 becomes "37.50".
                    goodsEvent.setRealPrice(String.format("%.2f", realPrice));
                    goodsEvent.setTotalPrice(String.format("%.2f", realPrice));
                    ArrayList<GoodsEvent> goodsList = new ArrayList<>();
                    goodsList.add(goodsEvent);
                    Intent intent = new Intent(this, EnsureOrderActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.ensure_order));
                    intent.putExtra("goodstype", goodsType);
                    Bundle bundle = new Bundle();
                    // The changed goodsEvent travels under the same key this screen read it from.
                    bundle.putSerializable(EXTRA_CART_LIST, goodsEvent);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.service_text: //联系客服
                final CommonTipDialog commonTipDialog = new CommonTipDialog(this, "提示",
                        "是否拨打客服电话:010-55550100");
                commonTipDialog.show();
                commonTipDialog.setSubmitText("呼叫");
                commonTipDialog.setCancelText("取消");

                // The call is only placed when the user confirms the dialog; cancelling starts
                // nothing.
                commonTipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSubmitClick() {
                        // ACTION_CALL dials at once rather than opening the dialer; the annotation
                        // above silences the lint check for the CALL_PHONE permission this needs.
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:010-55550100"));
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    //导航点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen, giving the same result as Back.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void noNetWork(String msg) {
        // Closes the progress HUD at once when the presenter reports there is no network.
        HUDManager.getInstance().scheduleDismiss(0);
    }
}
