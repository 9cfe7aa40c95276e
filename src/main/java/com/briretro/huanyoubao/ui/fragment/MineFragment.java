/*
 * Shows the profile tab: a title, the phone number or a fallback nickname, the real-name
 * certification state, and rows that open the address, order, QR code, certification, team, wallet
 * and settings screens. initView fills these views once from UserUtil and registers this fragment
 * as the click listener for nine views; onClick then routes each click by view id. Within this
 * class nothing rewrites these texts afterwards, so a change in login or certification shows only
 * when initView runs again. Pull-to-refresh and load-more end at once without touching the data.
 */
package com.briretro.huanyoubao.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseFragment;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.presenter.contract.MineContract;
import com.briretro.huanyoubao.presenter.presenter.MinePresenter;
import com.briretro.huanyoubao.ui.activity.AddressActivity;
import com.briretro.huanyoubao.ui.activity.CertificationActivity;
import com.briretro.huanyoubao.ui.activity.LoginActivity;
import com.briretro.huanyoubao.ui.activity.MyTeamActivity;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;
import com.briretro.huanyoubao.ui.activity.QRCodeActivity;
import com.briretro.huanyoubao.ui.activity.SettingActivity;
import com.briretro.huanyoubao.ui.activity.WalletActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fragment is its own View.OnClickListener, which is why onClick switches on view ids.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View, View.OnClickListener {

    private Toolbar navigationToolbar; // 标题栏
    private TextView navigationTitle; // 标题栏标题

    /**
     * Profile widgets are looked up in initView and stay null until then, because every lookup
     * goes through getView().
     */
    private TextView mineNicknameText;
    private TextView mineRealstateText;
    private ImageView mineQRView;
    private TextView mineRealText;
    private CircleImageView mineHeadImageView;
    private LinearLayout mineHeadView;
    private LinearLayout mineRealView;
    private LinearLayout mineWalletView;
    private LinearLayout mineOrderView;
    private LinearLayout mineAddressView;
    private LinearLayout mineTeamView;
    private LinearLayout mineSettingView;

    /**
     * Kept after lookup; the listener callbacks use the RefreshLayout passed to them instead.
     */
    private RefreshLayout refreshLayout;

    @Override
    protected void initInjector() {
        // Asks the fragment component to inject this fragment; MineFragment_MembersInjector
        // supplies the MinePresenter held in BaseFragment.
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Views are looked up through this fragment's own view: the tabs share ids such as
     * navigation_title and refreshLayout.
     */
    @Override
    protected void initView() {
        // Like every lookup below, this needs getView() to be non-null, so initView must run after
        // the fragment's view exists.
        initNavigation("我的");
        mineNicknameText = (TextView) getView().findViewById(R.id.mine_nickname_text);
        mineRealstateText = (TextView) getView().findViewById(R.id.mine_realstate_text);
        mineQRView = (ImageView) getView().findViewById(R.id.mine_qr_view);
        mineRealText = (TextView) getView().findViewById(R.id.mine_real_text);

        mineHeadImageView = (CircleImageView) getView().findViewById(R.id.mine_head_image);
        mineHeadView = (LinearLayout) getView().findViewById(R.id.mine_head_view);
        mineRealView = (LinearLayout) getView().findViewById(R.id.mine_real_view);
        mineWalletView = (LinearLayout) getView().findViewById(R.id.mine_wallet_view);
        mineOrderView = (LinearLayout) getView().findViewById(R.id.mine_order_view);
        mineAddressView = (LinearLayout) getView().findViewById(R.id.mine_address_view);
        mineTeamView = (LinearLayout) getView().findViewById(R.id.mine_team_view);
        mineSettingView = (LinearLayout) getView().findViewById(R.id.mine_setting_view);

        // All nine views share one listener, so a new clickable view needs both a
        // setOnClickListener call here and a case in onClick.
        mineHeadImageView.setOnClickListener(this);
        mineHeadView.setOnClickListener(this);
        mineQRView.setOnClickListener(this);
        mineRealView.setOnClickListener(this);
        mineWalletView.setOnClickListener(this);
        mineOrderView.setOnClickListener(this);
        mineAddressView.setOnClickListener(this);
        mineTeamView.setOnClickListener(this);
        mineSettingView.setOnClickListener(this);

        // The phone number serves as the nickname. When TravelApplication.isEmpty reports it
        // empty, the no_nickname string is shown instead.
        if (!TravelApplication.isEmpty(UserUtil.getPhone())) {
            mineNicknameText.setText(UserUtil.getPhone());
        } else {
            mineNicknameText.setText(getResources().getString(R.string.no_nickname));
        }

        // Each celstate value 0, 1 or 2 selects its own string. That string is shown alone in
        // mineRealText and after the mine_celstate prefix in mineRealstateText; for example,
        // celstate 1 gives mine_celstate followed by celstate_1. Any other value leaves both views
        // as the layout set them.
        if (UserUtil.isLogin()) {
            if (UserUtil.getCelstate() == 0) {
                mineRealstateText.setText(getResources().getString(R.string.mine_celstate) + getResources().getString(R.string.celstate_0));
                mineRealText.setText(getResources().getString(R.string.celstate_0));
            } else if (UserUtil.getCelstate() == 1) {
                mineRealstateText.setText(getResources().getString(R.string.mine_celstate) + getResources().getString(R.string.celstate_1));
                mineRealText.setText(getResources().getString(R.string.celstate_1));
            } else if (UserUtil.getCelstate() == 2) {
                mineRealstateText.setText(getResources().getString(R.string.mine_celstate) + getResources().getString(R.string.celstate_2));
                mineRealText.setText(getResources().getString(R.string.celstate_2));
            }
        } else {
            // When logged out, only the prefix is shown and mineRealText keeps its layout text.
            mineRealstateText.setText(getResources().getString(R.string.mine_celstate));
        }

        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // Both callbacks end their indicator straight away and only log, so pulling does not
        // reload the profile.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>", "成功");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                Log.d("下拉刷新---------------->>>", "成功");
            }
        });

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Looks up the shared toolbar and title ids inside this fragment's view and sets the title
     * text.
     */
    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) getView().findViewById(R.id.navigation_toolbar);
        navigationTitle = (TextView) getView().findViewById(R.id.navigation_title);
        navigationTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Every started screen gets a "title" extra read from string resources. Ids without a case
        // fall through and do nothing.
        switch (view.getId()) {
            // When logged out, this row does nothing and gives no feedback. The order, QR,
            // certification, team and wallet rows behave the same way.
            case R.id.mine_address_view: // 收货地址
                if (UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), AddressActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mine_address));
                    startActivity(intent);
                }
                break;
            // The avatar and the head row work the other way round: they open LoginActivity only
            // when logged out, and do nothing once logged in.
            case R.id.mine_head_image: // 头像
                if (!UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.login_button));
                    startActivity(intent);
                }
                break;
            case R.id.mine_head_view: // 昵称/手机号
                if (!UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.login_button));
                    startActivity(intent);
                }
                break;
            case R.id.mine_order_view: // 我的订单
                if (UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), OrdersActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mine_order));
                    startActivity(intent);
                }
                break;
            case R.id.mine_qr_view: // 二维码
                if (UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), QRCodeActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.qrcode_share));
                    startActivity(intent);
                }
                break;
            case R.id.mine_real_view: // 实名
                if (UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), CertificationActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mine_certification));
                    startActivity(intent);
                }
                break;
            // Settings is the only destination that opens without checking login.
            case R.id.mine_setting_view: // 设置
                intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("title", getResources().getString(R.string.mine_setting));
                startActivity(intent);
                break;
            case R.id.mine_team_view: // 我的团队
                if (UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), MyTeamActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mine_team));
                    startActivity(intent);
                }
                break;
            case R.id.mine_wallet_view: // 我的钱包
                if (UserUtil.isLogin()) {
                    intent = new Intent(getActivity(), WalletActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mine_wallet));
                    startActivity(intent);
                }
                break;
        }
    }
}
