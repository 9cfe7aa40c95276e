/*
 * Lets the user pick one address and hand it back to the screen that opened this one. The list is
 * fetched through getAddrListInfo when the view is built and again on every onResume, so changes
 * made in AddressActivity appear on return. getAddrSuccess builds a new adapter. Tapping an item
 * returns the chosen AddrBean with RESULT_OK and finishes. The adapter's null click and the
 * toolbar's right button both open AddressActivity to manage addresses.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.presenter.contract.AddressListContract;
import com.briretro.huanyoubao.presenter.presenter.AddressListPresenter;
import com.briretro.huanyoubao.ui.adapter.AddressListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.View,View.OnClickListener{

    private Toolbar navigationToolbar;
    private TextView navigationTitle;
    private TextView navigationRightButton;

    private RecyclerView mRecyclerView;
    private AddressListAdapter mAdapter;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        mRecyclerView=(RecyclerView) findViewById(R.id.xrv_address);
        getAddrListInfo();

    }

    private void initNavigation(String title){
        navigationToolbar=(Toolbar)findViewById(R.id.navigation_address_list);
        navigationTitle=(TextView)findViewById(R.id.navigation_title);
        navigationRightButton=(TextView)findViewById(R.id.right_button);
        navigationRightButton.setOnClickListener(this);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//左侧添加一个默认的返回图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉Title
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right_button:{
                // Opened without a request code; onResume reloads the list when the user comes
                // back.
                Intent intent=new Intent(this,AddressActivity.class);
                intent.putExtra("title",getResources().getString(R.string.mine_address));
                startActivity(intent);
                break;
            }
            default :
                break;
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://处理返回事件一定要加上setDisplayHomeAsUpEnabled
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no
                // address.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen becomes visible again, for example after AddressActivity
        // adds or deletes an address.
        getAddrListInfo();
    }

    public void getAddrListInfo(){
        // The HUD is dismissed in getAddrSuccess or noNetWork. One getCreated value is both signed
        // and sent.
        HUDManager.getInstance().showIndeterminate(this);
        String timestamp = UserUtil.getCreated();
        String signstr = UserUtil.getBaseSign(timestamp);
        mPersenter.getAddr(UserUtil.getAPPOid(),timestamp,signstr,UserUtil.getAppuid());
    }

    @Override
    public void getAddrSuccess(AddrListBean addrListBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        // On a non-zero code nothing changes besides dismissing the HUD, and the old adapter, if
        // any, stays on screen.
        if(addrListBean.getCode() == 0) {
            // The listeners capture this list, so an adapter position maps straight to the chosen
            // AddrBean.
            final List<AddrListBean.DataBean.AddrBean> mList = new ArrayList<>();
            for (AddrListBean.DataBean.AddrBean addr : addrListBean.getData().getAddr()) {
                mList.add(addr);
            }
            mAdapter = new AddressListAdapter(this,mList);
            //点击监听
            mAdapter.setOnMyClickListener(new AddressListAdapter.OnMyClickListener() {
                @Override
                public void onMyClick(View view, int position) {
                    AddrListBean.DataBean.AddrBean mAddrBean=mList.get(position);
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // putSerializable takes a Serializable, so AddrBean must implement it. The
                    // caller reads the address from the result extras under extra_cart_list.
                    bundle.putSerializable("extra_cart_list", mAddrBean);
                    intent.putExtras(bundle);
                    // setResult must come before finish for the caller to receive RESULT_OK and
                    // the bundle.
                    AddressListActivity.this.setResult(RESULT_OK,intent);
                    finish();
                }
            });
            mAdapter.setOnNullClickListener(new AddressListAdapter.OnNullClickListener() {
                @Override
                public void onNullClick(View view, int position) {
                    //添加收货地址
                    Intent intent = new Intent(AddressListActivity.this, AddressActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.mine_address));
                    AddressListActivity.this.startActivity(intent);
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void noNetWork(String s) {
        // There is no refresh layout on this screen, so only the HUD is ended before the toast.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this,getResources().getString(R.string.noNetWork));
    }

}
