/*
 * Form screen for adding or editing a saved address. The launching intent chooses the mode through
 * its "type" extra, carries the addressId for edits and says whether the screen was opened from
 * order confirmation. In edit mode the screen first loads the address through AddAddressPresenter
 * and fills the fields. The toolbar's right button then sends either editAddr or addAddr, with the
 * area chosen in a province-city-district picker. Each presenter callback dismisses the loading
 * HUD, and success ends the screen with RESULT_OK.
 */
package com.briretro.huanyoubao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.common.view.ClearEditText;
import com.briretro.huanyoubao.model.bean.AddAddrBean;
import com.briretro.huanyoubao.model.bean.AddrByIdBean;
import com.briretro.huanyoubao.model.bean.EditAddrBean;
import com.briretro.huanyoubao.presenter.contract.AddAddressContract;
import com.briretro.huanyoubao.presenter.presenter.AddAddressPresenter;

/**
 * 添加常用地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View, View.OnClickListener {

    /**
     * Toolbar action that submits the form.
     */
    private TextView rightButton;
    private EditText addrDetailEditText;
    private CheckBox defaultCheckBox;
    private TextView areaNameText;
    private CityPickerView mPicker;
    private TextView navigationTitle;
    private Toolbar navigationToolbar;
    /**
     * Mirrors the checkbox through its listener; true means the address is the default one. It is
     * sent to the server inverted, as "0" or "1".
     */
    private boolean isDefault = false;//是否默认地址
    private LinearLayout rlDefaultAddress;
    /**
     * True when opened from order confirmation; together with REQUEST_ADD it forces the default
     * flag on and hides its row.
     */
    private boolean isEnsureOrder = false;//判断是否是确认订单跳过来的
    private ClearEditText unameEditText;
    private ClearEditText mobileEditText;
    /**
     * Id of the most specific level picked in the city picker; only the picker callback assigns
     * it, so it stays null until an area is picked.
     */
    private String areaid;//所在地区编号
    /**
     * Values of the "type" extra: REQUEST_EDIT loads and edits an existing address, REQUEST_ADD
     * creates one.
     */
    private static final int REQUEST_EDIT = 1000;
    private static final int REQUEST_ADD = 1001;
    /**
     * Read from the "type" extra with default 0; 0 triggers neither branch in initView, and
     * onClick treats any value other than REQUEST_EDIT as an add.
     */
    private int addrType;//编辑添加地址操作
    private String addressId;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        initNavigation(getIntent().getStringExtra("title"));
        unameEditText = (ClearEditText) findViewById(R.id.uname_edit_text);
        mobileEditText = (ClearEditText) findViewById(R.id.mobile_edit_text);
        areaNameText = (TextView) findViewById(R.id.area_name_text);
        areaNameText.setOnClickListener(this);
        addrDetailEditText = (EditText) findViewById(R.id.addr_detail_edit_text);
        rlDefaultAddress = (LinearLayout) findViewById(R.id.rl_default_address);
        defaultCheckBox = (CheckBox) findViewById(R.id.default_checkbox);
        // The listener is attached before the setChecked calls below, so forcing the box on for
        // order confirmation also sets isDefault through it.
        defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefault = isChecked;
            }
        });
        defaultCheckBox.setChecked(isDefault);
        mPicker = new CityPickerView();
        mPicker.init(this);

        //添加默认的配置，不需要自己定义
        initCityPicker();
        addressId = getIntent().getStringExtra("addressId");
        addrType = getIntent().getIntExtra("type", 0);
        isEnsureOrder = getIntent().getBooleanExtra("isEnsureOrder", false);

        // From order confirmation, a new address is always made the default, so the user is not
        // offered the choice.
        if (addrType == REQUEST_ADD && isEnsureOrder) {//确认订单页面添加地址，默认为默认地址
            defaultCheckBox.setChecked(true);
            rlDefaultAddress.setVisibility(View.GONE);
        }
        // Only an edit with a non-empty id fetches the stored address; the result arrives in
        // getAddrByIdSuccess.
        if (addrType == REQUEST_EDIT && !TravelApplication.isEmpty(addressId)) {
            HUDManager.getInstance().showIndeterminate(this);
            String created = UserUtil.getCreated();
            String sign = UserUtil.getBaseSign(created);
            mPersenter.getAddrById(UserUtil.getAPPOid(), created, sign, addressId);
        }
    }

    private void initNavigation(String title) {
        navigationToolbar = (Toolbar) findViewById(R.id.navigation_addaddress);
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        rightButton = (TextView) findViewById(R.id.right_button);
        rightButton.setOnClickListener(this);
        setSupportActionBar(navigationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_back);
        navigationTitle.setText(title);
    }

    public void initCityPicker() {
        // The picker opens on the given province, city and district, and its three wheels are set
        // non-cyclic.
        CityConfig cityConfig = new CityConfig.Builder()
                .province("北京市")
                .city("北京市")
                .district("东城区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份province
                //城市city
                //地区district
                StringBuffer stringBuffer = new StringBuffer();
                // Each non-null level appends its name and overwrites areaid, so the deepest level
                // chosen wins: picking 北京市, 北京市, 东城区 shows "北京市-北京市-东城区" and keeps the district
                // id.
                if (province != null) {
                    Log.d("省份: ", province.getId() + province.getName());
                    stringBuffer.append(province.getName());
                    areaid = province.getId();
                }
                if (city != null) {
                    Log.d("城市: ", city.getId() + city.getName());
                    stringBuffer.append("-").append(city.getName());
                    areaid = city.getId();
                }
                if (district != null) {
                    Log.d("地区: ", district.getId() + district.getName());
                    stringBuffer.append("-").append(district.getName());
                    areaid = district.getId();

                }
                areaNameText.setText(stringBuffer.toString());
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(AddAddressActivity.this, getResources().getString(R.string.address_cancel));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_name_text:
                // The soft keyboard is hidden first so it is out of the way of the picker.
                TravelApplication.hideSoftKeyboard(this);
                mPicker.showCityPicker();
                break;
            case R.id.right_button:
                int isdefault;
                // The server's flag is the inverse of the checkbox: checked (default) sends "0",
                // unchecked sends "1"; getAddrByIdSuccess reads it back the same way.
                if (isDefault) {// 默认地址
                    isdefault = 0;
                } else {
                    isdefault = 1;
                }
                String mobile = mobileEditText.getText().toString().trim();
                String uname = unameEditText.getText().toString().trim();
                String address = addrDetailEditText.getText().toString().trim();
                // sign is derived from this created value, so both go in the same request.
                String created = UserUtil.getCreated();
                String sign = UserUtil.getBaseSign(created);
                // Edit also sends addressId; any other type adds a new address.
                if (addrType == REQUEST_EDIT) { //编辑
                    HUDManager.getInstance().showIndeterminate(this);
                    mPersenter.editAddr(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid(), mobile, uname, String.valueOf(isdefault), areaid, address, addressId);
                } else {//添加
                    HUDManager.getInstance().showIndeterminate(this);
                    mPersenter.addAddr(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid(), mobile, uname, String.valueOf(isdefault), areaid, address);
                }
                break;


            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
    public void getAddrByIdSuccess(AddrByIdBean addrByIdBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (addrByIdBean.getCode() == 0) {
            unameEditText.setText(addrByIdBean.getData().getUname());
            mobileEditText.setText(addrByIdBean.getData().getMobile());
            areaNameText.setText(addrByIdBean.getData().getAreaName());
            addrDetailEditText.setText(addrByIdBean.getData().getAddress());
            // A stored isdefault of 0 marks the default address, which matches how onClick encodes
            // it.
            if (addrByIdBean.getData().getIsdefault() == 0) {// 默认地址
                isDefault = true;
            } else {
                isDefault = false;
            }
            // setChecked also fires the listener, which writes the same value back to isDefault.
            defaultCheckBox.setChecked(isDefault);
        } else {
            // Non-zero codes leave the form empty and show the empty-result message.
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.empty));
        }

    }

    @Override
    public void addAddrSuccess(AddAddrBean addAddrBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (addAddrBean.getCode() == 0) {
            // Both branches return RESULT_OK and close; only the normal path shows the success
            // toast. The flag is read again from the intent, with the same default as
            // isEnsureOrder.
            if (getIntent().getBooleanExtra("isEnsureOrder", false)) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.address_set_success));
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // On failure the screen stays open, so the user can submit again.
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.address_set_failure));
        }

    }

    @Override
    public void editAddrSuccess(EditAddrBean editAddrBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (editAddrBean.getCode() == 0) {
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.address_set_success));
            Intent intent = new Intent();
            // Marks the result as coming from an edit; the result intent from addAddrSuccess
            // carries no extras.
            intent.putExtra("isChangeAddress", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showShort(TravelApplication.getInstance(), getResources().getString(R.string.address_set_failure));
        }

    }

   @Override
    public void noNetWork(String msg) {
        // An error from any of the three requests dismisses the HUD and shows the no-network
        // toast.
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(AddAddressActivity.this, getResources().getString(R.string.noNetWork));
    }
}
