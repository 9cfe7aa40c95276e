/*
 * Wallet screen that shows a benefit total and a balance, where a tap on either row opens
 * WalletDetailActivity. initView first shows the benefit cached in UserUtil and a balance of "0",
 * then getTotalRef asks the injected presenter for both totals; the same call runs again on
 * pull-to-refresh. The presenter answers through getTotalRefSuccess or noNetWork, and each of them
 * hides the progress HUD and ends the refresh animation.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.TotalRefBean;
import com.briretro.huanyoubao.presenter.contract.WalletContract;
import com.briretro.huanyoubao.presenter.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * @name 我的钱包界面
 */
public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View,
        View.OnClickListener{

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private TextView walletBenefitText;
    private TextView walletBalanceText;
    private LinearLayout benefitDetailView;
    private LinearLayout balanceDetailView;
    private RefreshLayout refreshLayout;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }


    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        walletBenefitText = (TextView) findViewById(R.id.wallet_benefit_text);
        walletBalanceText = (TextView) findViewById(R.id.wallet_balance_text);
        benefitDetailView = (LinearLayout) findViewById(R.id.benefit_detail_layout);
        balanceDetailView = (LinearLayout) findViewById(R.id.balance_detail_layout);
        benefitDetailView.setOnClickListener(this);
        balanceDetailView.setOnClickListener(this);

        // These placeholder values stay on screen until the server totals arrive or a request
        // fails.
        walletBenefitText.setText(UserUtil.getBenefit());
        walletBalanceText.setText("0");
        getTotalRef();

        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        // Load-more finishes at once without fetching anything; only pull-to-refresh reloads the
        // totals.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>","成功");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>","成功");
                getTotalRef();
            }
        });
    }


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
            case R.id.benefit_detail_layout:
                // Both rows open the same detail screen and differ only in the title and the type
                // extra: "0" here and "1" for the balance row.
                Intent benefitIntent = new Intent(WalletActivity.this,WalletDetailActivity.class);
                benefitIntent.putExtra("title",getResources().getString(R.string.benefit_details));
                benefitIntent.putExtra("type","0");
                startActivity(benefitIntent);
                break;
            case R.id.balance_detail_layout:
                Intent balanceIntent = new Intent(WalletActivity.this,WalletDetailActivity.class);
                balanceIntent.putExtra("title",getResources().getString(R.string.balance_details));
                balanceIntent.putExtra("type","1");
                startActivity(balanceIntent);
                break;
        }
    }

    //异常显示
    @Override
    public void showError(String msg) {

    }

    /**
    * @name 获取总佣金与总余额
    */
    public void getTotalRef(){
        // Shows the HUD that both callbacks dismiss. The request carries the app id, a timestamp,
        // the signature derived from that timestamp, and the user id.
        HUDManager.getInstance().showIndeterminate(this);
        String timeStamp=UserUtil.getCreated();
        String signature=UserUtil.getBaseSign(timeStamp);
        mPersenter.getTotalRef(UserUtil.getAPPOid(),
                timeStamp,signature,UserUtil.getAppuid());
    }

    @Override
    public void getTotalRefSuccess(TotalRefBean totalRefBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // Ends the pull-to-refresh animation for both the initial load and later refreshes.
        refreshLayout.finishRefresh();
        // Code 0 replaces both texts with the server numbers through String.valueOf. Any other
        // code keeps the current texts and toasts the server's message.
        if (totalRefBean.getCode() == 0) {
            walletBenefitText.setText(String.valueOf(totalRefBean.getData().getBenefit()));
            walletBalanceText.setText(String.valueOf(totalRefBean.getData().getBalance()));
        } else {
            ToastUtil.showShort(this,totalRefBean.getMsg());
        }
    }

    @Override
    public void noNetWork(String msg) {
        // The msg argument is ignored; the toast uses the fixed no-network string resource.
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }

}
