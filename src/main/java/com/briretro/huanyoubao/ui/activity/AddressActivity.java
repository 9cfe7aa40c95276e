/*
 * Shows the user's shipping addresses and lets them add one, edit one, delete one or mark one as
 * default. Every load goes through getAddrListInfo, which shows the progress HUD and asks the
 * presenter for the list. The presenter answers through getAddrSuccess or noNetWork, and
 * getAddrSuccess rebuilds the adapter and all its click listeners each time. Set-default and
 * delete first ask for confirmation in a CommonTipDialog, then call the presenter, whose callbacks
 * reload the list when the response code is 0. Adding opens AddAddressActivity for a result, and
 * onActivityResult reloads the list when that screen returns.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.ChangeDefAddrBean;
import com.briretro.huanyoubao.model.bean.DelAddrBean;
import com.briretro.huanyoubao.presenter.contract.AddressContract;
import com.briretro.huanyoubao.presenter.presenter.AddressPresenter;
import com.briretro.huanyoubao.ui.adapter.AddressAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View,View.OnClickListener{


    /**
     * REQUEST_ADD and REQUEST_EDIT go to AddAddressActivity as the "type" extra. Only
     * RESULT_ADD_ADDR is used as a request code, and onActivityResult matches on it.
     */
    private static final int REQUEST_EDIT=1000;
    private static final int REQUEST_ADD=1001;
    private static final int RESULT_ADD_ADDR=0x41E2;

    private Toolbar navigationToolbar;
    private TextView navigationTitle;

    private RecyclerView mRecyclerView;
    private AddressAdapter mAdapter;
    private RelativeLayout mRladd;
    /**
     * Pull-to-refresh container. getAddrSuccess and noNetWork call finishRefresh to end a refresh
     * that a pull started.
     */
    private RefreshLayout refreshLayout;


    @Override
    protected void initInjector() {
        // Hands this activity to the activity component for injection. getAddrListInfo calls
        // mPersenter, so injection has to happen before the first load.
        mActivityComponent.inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        // The screen title comes from the caller's title extra; AddressListActivity passes
        // R.string.mine_address.
        initNavigation(getIntent().getStringExtra("title"));
        mRecyclerView=(RecyclerView) findViewById(R.id.xrv_address);
        mRladd=(RelativeLayout)findViewById(R.id.rl_add);
        mRladd.setOnClickListener(this);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // Only pull-down does any work: onRefresh reloads the list, while onLoadMore ends the
        // load-more gesture at once without fetching anything.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                Log.d("上拉刷新---------------->>>","成功");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d("下拉刷新---------------->>>","成功");
                getAddrListInfo();
            }
        });

        // Initial load when the view is built. Later loads come from pull-down, from returns of
        // the add screen and from a successful set-default or delete.
        getAddrListInfo();
    }

    private void initNavigation(String title){
        navigationToolbar=(Toolbar)findViewById(R.id.navigation_toolbar);
        navigationTitle=(TextView)findViewById(R.id.navigation_title);
        // Installing the toolbar as the action bar is what lets the getSupportActionBar() calls
        // below configure it.
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//左侧添加一个默认的返回图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉Title
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_add:{
                //添加收货地址
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("title", getResources().getString(R.string.add_address));
                intent.putExtra("type",REQUEST_ADD);
                // Started for a result so that onActivityResult can reload the list once the add
                // screen closes.
                startActivityForResult(intent, RESULT_ADD_ADDR);
                break;
                }
            default :
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only on the request code and ignores resultCode, so backing out of the add
        // screen without saving also refetches the list.
        switch (requestCode) {
            case RESULT_ADD_ADDR:
                //添加地址
                getAddrListInfo();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://处理返回事件一定要加上setDisplayHomeAsUpEnabled
                // Home (the back arrow) closes the screen; the item is still passed to the
                // superclass afterward.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String s) {

    }

    public void getAddrListInfo(){
        // The HUD shown here is dismissed in getAddrSuccess or noNetWork.
        HUDManager.getInstance().showIndeterminate(this);
        // One getCreated value is both signed and sent, so the signature and the timestamp in the
        // request belong together.
        String timestamp = UserUtil.getCreated();
        String signstr = UserUtil.getBaseSign(timestamp);
        mPersenter.getAddr(UserUtil.getAPPOid(),timestamp,signstr,UserUtil.getAppuid());
    }

    @Override
    public void getAddrSuccess(AddrListBean addrListBean) {
        // The HUD and the refresh are ended before the code check, so both stop whether or not the
        // response succeeds.
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        if(addrListBean.getCode() == 0) {
            // Copies the addresses into a new list that the listeners below capture. Adapter
            // positions index into this list, so each reload gets listeners bound to its own data.
            final List<AddrListBean.DataBean.AddrBean> mList = new ArrayList<>();
            for (AddrListBean.DataBean.AddrBean addr : addrListBean.getData().getAddr()) {
                mList.add(addr);
            }
            // A new adapter is made for every load and replaces the old one at setAdapter below.
            mAdapter = new AddressAdapter(this,mList);
            //点击监听
            mAdapter.setOnDefaultClickListener(new AddressAdapter.OnDefaultClickListener() {
                //设置默认
                @Override
                public void onDefaultClick(View view, int position) {
                    // The id is read at tap time and kept for the dialog's submit callback, which
                    // runs only if the user confirms.
                    final int addressId = mList.get(position).getAddressId();
                    CommonTipDialog startdialog = new CommonTipDialog(AddressActivity.this,
                            getResources().getString(R.string.notifyTitle),
                            getResources().getString(R.string.address_default_notifyMsg));
                    startdialog.show();
                    startdialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                        @Override
                        public void onSubmitClick() {
                            HUDManager.getInstance().showIndeterminate(AddressActivity.this);
                            String timestamp = UserUtil.getCreated();
                            String signstr = UserUtil.getBaseSign(timestamp);
                            // The id is sent as a string. The answer arrives in setDefAddrSuccess,
                            // which reloads the list on code 0.
                            mPersenter.setDefAddr(UserUtil.getAPPOid(),timestamp,signstr,UserUtil.getAppuid(),String.valueOf(addressId));
                        }
                    });
                }
            });
            mAdapter.setOnEditClickListener(new AddressAdapter.OnEditClickListener() {
                //编辑地址
                @Override
                public void onEditClick(View view, int position) {
                    final int addressId = mList.get(position).getAddressId();
                    //关联到编辑地址界面
                    Intent intent=new Intent(AddressActivity.this,AddAddressActivity.class);
                    intent.putExtra("title",getResources().getString(R.string.edit_address));
                    intent.putExtra("type",REQUEST_EDIT);
                    // Edit is opened with startActivity, not for a result, so its return does not
                    // reach onActivityResult.
                    intent.putExtra("addressId",String.valueOf(addressId));
                    AddressActivity.this.startActivity(intent);
                }
            });
            mAdapter.setOnDeleteClickListener(new AddressAdapter.OnDeleteClickListener() {
                //删除地址
                @Override
                public void onDeleteClick(View view, int position) {
                    final int addressId = mList.get(position).getAddressId();
                    final CommonTipDialog startdialog = new CommonTipDialog(AddressActivity.this,
                            getResources().getString(R.string.notifyTitle),
                            getResources().getString(R.string.address_delete_notifyMsg));
                    startdialog.show();
                    startdialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                        @Override
                        public void onSubmitClick() {
                            HUDManager.getInstance().showIndeterminate(AddressActivity.this);
                            String timestamp = UserUtil.getCreated();
                            String signstr = UserUtil.getBaseSign(timestamp);
                            // The answer arrives in delAddrSuccess. On code 0 the list is
                            // refetched from the server rather than trimmed locally.
                            mPersenter.delAddr(UserUtil.getAPPOid(),timestamp,signstr,UserUtil.getAppuid(),String.valueOf(addressId));
                        }
                    });
                }
            });
            mAdapter.setOnNullClickListener(new AddressAdapter.OnNullClickListener() {
                @Override
                public void onNullClick(View view, int position) {
                    //添加收货地址
                    Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.add_address));
                    intent.putExtra("type",REQUEST_ADD);
                    startActivityForResult(intent, RESULT_ADD_ADDR);
                }
            });
            // The layout manager is set again along with each new adapter.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }else {
            // A non-zero code leaves the previous adapter, if any, on screen and only shows a
            // toast.
            ToastUtil.showShort(this,getResources().getString(R.string.empty));
        }
    }

    @Override
    public void setDefAddrSuccess(ChangeDefAddrBean changeDefAddrBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if(changeDefAddrBean.getCode() == 0){
            // Refetching shows the HUD again right after it was dismissed above, and the list is
            // rebuilt with the new default.
            getAddrListInfo();
            ToastUtil.showShort(this,getResources().getString(R.string.address_set_success));
        }else {
            ToastUtil.showShort(this,getResources().getString(R.string.address_set_failure));
        }
    }

    @Override
    public void delAddrSuccess(DelAddrBean delAddrBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if(delAddrBean.getCode() == 0){
            getAddrListInfo();
            ToastUtil.showShort(this,getResources().getString(R.string.address_set_success));
        }else {
            ToastUtil.showShort(this,getResources().getString(R.string.address_set_failure));
        }
    }

    @Override
    public void noNetWork(String s) {
        // Ends both the HUD and any pull refresh, so neither stays up after a failed load.
        HUDManager.getInstance().scheduleDismiss(0);
        refreshLayout.finishRefresh();
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }




}
