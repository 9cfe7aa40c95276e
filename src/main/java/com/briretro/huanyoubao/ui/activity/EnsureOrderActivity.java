/*
 * Confirms and pays for one order of either a device, which ships to an address, or a data
 * package, which is bound to a device id, depending on the "goodstype" intent extra. initView
 * fills the goods summary from the GoodsEvent extra and loads the default address or device. The
 * submit button opens a PayWayDialog, and payGoodsOrder sends one presenter request per pay way
 * (1, 2 or 5). The response callbacks then launch the Alipay SDK on a worker thread, with its
 * result coming back through MyHandler, or send a WeChat PayReq, or go straight to the result
 * dialog for balance payments. addrBean, vifiid and goodsEvent are shared across these steps and
 * must be set before payment starts.
 */
package com.briretro.huanyoubao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.BaseActivity;
import com.briretro.huanyoubao.common.event.GoodsEvent;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.AuthResult;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.HUDManager;
import com.briretro.huanyoubao.common.utils.LogUtil;
import com.briretro.huanyoubao.common.utils.MD5Util;
import com.briretro.huanyoubao.common.utils.PayDialog;
import com.briretro.huanyoubao.common.utils.PayResult;
import com.briretro.huanyoubao.common.utils.PayWayDialog;
import com.briretro.huanyoubao.common.utils.ToastUtil;
import com.briretro.huanyoubao.common.utils.UIUtil;
import com.briretro.huanyoubao.common.utils.UserUtil;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPkgBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPkgBean;
import com.briretro.huanyoubao.model.bean.WXBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.WXBuyPkgBean;
import com.briretro.huanyoubao.presenter.contract.EnsureOrderContract;
import com.briretro.huanyoubao.presenter.presenter.EnsureOrderPresenter;
import com.briretro.huanyoubao.wxapi.WxPayStatusUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Implements PayDialog.InputComplete so the balance-password dialog built in payGoodsOrder reports
 * the entered password back through inputComplete.
 */
public class EnsureOrderActivity extends BaseActivity<EnsureOrderPresenter> implements EnsureOrderContract.View, View.OnClickListener, PayDialog.InputComplete {
    private static final String TAG = LogUtil.makeLogTag(EnsureOrderActivity.class);

    private Toolbar navigationToolbar;
    private TextView navigationTitle;

    /**
     * Not used as a request code; it is passed as the "type" extra to AddAddressActivity.
     */
    private static final int REQUEST_ADD = 1001;//添加收货地址
    /**
     * Value of msg.what for the Map result that the pay() worker thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Value of msg.what that MyHandler treats as an Alipay auth result; it shows a toast rather
     * than opening the payment dialog.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Read from the "extra_cart_list" extra in initView and never replaced; the remark is written
     * into it on each submit, and its price, id and quantity feed every payment request.
     */
    private GoodsEvent goodsEvent;
    private LinearLayout address_rl;
    private RelativeLayout empty_address_rl, pay_device_rl;
    private TextView ensure_order_consignee_tv, ensure_order_consignee_tel_tv, ensure_order_address_tv;
    private TextView ensure_order_submit_price_tv;
    private Button ensure_order_submit_btn;
    /**
     * Shipping address for device orders; it stays null until getAddrSuccess finds a default entry
     * or the address list returns one, and submit refuses device orders while it is null.
     */
    private AddrListBean.DataBean.AddrBean addrBean;

    private TextView device_id;
    private TextView goods_name_text, goods_desc_text, goods_price_text, goods_num_text, real_goods_num_text, real_price_text;
    private EditText remark_edit_text;

    /**
     * Key for the GoodsEvent extra, also read as the key under which the address list returns the
     * chosen address.
     */
    public static final String EXTRA_CART_LIST = "extra_cart_list";
    /**
     * EXTRA_DEVICE and EXTRA_PACKET are compared with the "goodstype" extra value, not used as
     * extra keys.
     */
    public static final String EXTRA_DEVICE = "extra_device_list";
    public static final String EXTRA_PACKET = "extra_packet_list";

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private static final int RESULT_SELECT_ADDRESS = 0x41D6;
    private static final int RESULT_ADD_ADDRESS = 0x41D7;
    private static final int RESULT_SELECT_DEVID = 0x41D8;

    /**
     * Last pay way picked in the PayWayDialog: 1 Alipay, 2 WeChat, 5 balance, as branched on in
     * payGoodsOrder.
     */
    private int payWay;

    /**
     * Device id that package orders are bought for; it comes from the user's default device or
     * from DevListActivity, and package submit is blocked while it is empty.
     */
    private String vifiid;
    private IWXAPI api;

    /**
     * Built during construction on the main thread, so Alipay results posted from the worker
     * thread are handled on the UI thread where dialogs can be shown.
     */
    private final Handler mHandler = new MyHandler(this);

    /**
     * Static with a weak reference so a queued payment message does not keep a finished activity
     * alive; if the activity is already gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<EnsureOrderActivity> ensureOrderActivityReference;

        MyHandler(EnsureOrderActivity ensureOrderActivity) {
            this.ensureOrderActivityReference = new WeakReference<>(ensureOrderActivity);
        }

        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been collected; in that case no branch runs.
            EnsureOrderActivity ensureOrderActivity = ensureOrderActivityReference.get();
            if (ensureOrderActivity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        try {
                            @SuppressWarnings("unchecked")
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // Any status other than "9000", cancellation included, goes to the
                                // failure dialog through afterPayIntent(0).
                                ensureOrderActivity.afterPayIntent(1);
                            } else {
                                LogUtil.e(TAG, "支付失败");
                                ensureOrderActivity.afterPayIntent(0);
                            }
                        } catch (Exception e) {
                            // A malformed result is only logged, so the user sees neither a
                            // success nor a failure dialog.
                            LogUtil.e(TAG, e.getMessage());
                        }
                        break;
                    }
                    case SDK_AUTH_FLAG: {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            UIUtil.showLongToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                        } else {
                            // 其他状态值则为授权失败
                            UIUtil.showLongToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ensure_order;
    }

    @Override
    protected void initView() {
        // The toolbar title is supplied by the caller through the "title" extra.
        initNavigation(getIntent().getStringExtra("title"));
        //noinspection deprecation
        WXAPIFactory.createWXAPI(TravelApplication.getInstance(), null).registerApp("YOUR_WECHAT_APP_ID");
        api = WXAPIFactory.createWXAPI(TravelApplication.getInstance(), "YOUR_WECHAT_APP_ID");

        address_rl = (LinearLayout) findViewById(R.id.address_rl);
        address_rl.setOnClickListener(this);
        ensure_order_consignee_tv = (TextView) findViewById(R.id.ensure_order_consignee_tv);
        ensure_order_consignee_tel_tv = (TextView) findViewById(R.id.ensure_order_consignee_tel_tv);
        ensure_order_address_tv = (TextView) findViewById(R.id.ensure_address_tv);
        empty_address_rl = (RelativeLayout) findViewById(R.id.empty_address_rl);
        empty_address_rl.setOnClickListener(this);
        pay_device_rl = (RelativeLayout) findViewById(R.id.pay_device_rl);
        pay_device_rl.setOnClickListener(this);

        device_id = (TextView) findViewById(R.id.device_id);
        goods_name_text = (TextView) findViewById(R.id.goods_name_text);
        goods_desc_text = (TextView) findViewById(R.id.goods_desc_text);
        goods_price_text = (TextView) findViewById(R.id.goods_price_text);
        goods_num_text = (TextView) findViewById(R.id.goods_num_text);
        remark_edit_text = (EditText) findViewById(R.id.remark_edit_text);
        real_goods_num_text = (TextView) findViewById(R.id.real_goods_num_text);
        real_price_text = (TextView) findViewById(R.id.real_price_text);
        ensure_order_submit_price_tv = (TextView) findViewById(R.id.ensure_order_submit_price_tv);
        ensure_order_submit_btn = (Button) findViewById(R.id.ensure_order_submit_btn);
        ensure_order_submit_btn.setOnClickListener(this);

        // The "goodstype" extra must be present, because equals is called on it here and again on
        // submit, payment and result. Device orders start on the add-address row until getDefAddr
        // answers; package orders show the device row.
        if (getIntent().getStringExtra("goodstype").equals(EXTRA_DEVICE)) {
            address_rl.setVisibility(View.GONE);
            empty_address_rl.setVisibility(View.VISIBLE);
            pay_device_rl.setVisibility(View.GONE);
            getDefAddr();
        } else if (getIntent().getStringExtra("goodstype").equals(EXTRA_PACKET)) {
            address_rl.setVisibility(View.GONE);
            empty_address_rl.setVisibility(View.GONE);
            pay_device_rl.setVisibility(View.VISIBLE);
            // With no default device, a bind prompt is shown and vifiid stays null, so submit
            // shows the unbind tip until a device is picked.
            if (TravelApplication.isEmpty(UserUtil.getDefaultdev())) {
                device_id.setText("请前往绑定");
            } else {
                device_id.setText(UserUtil.getDefaultdev());
                // Read back from the TextView and trimmed, so the value sent to the server is
                // exactly what is displayed.
                vifiid = device_id.getText().toString().trim();
            }
        }

        // The GoodsEvent extra is required; every label below and the submit bar's total price
        // come from it.
        goodsEvent = (GoodsEvent) getIntent().getSerializableExtra("extra_cart_list");
        goods_name_text.setText(getResources().getString(R.string.goods_name) + goodsEvent.getGoodsName());
        goods_desc_text.setText(getResources().getString(R.string.goods_desc) + goodsEvent.getGoodsDesc());
        goods_price_text.setText(getResources().getString(R.string.goods_price) + goodsEvent.getGoodsPrice());
        // Quantity 3 shows as "x3"; the summary row wraps the same number between the good_gong
        // and good_total strings.
        goods_num_text.setText("x" + goodsEvent.getGoodsNum());
        real_goods_num_text.setText(getResources().getString(R.string.good_gong) + goodsEvent.getGoodsNum() + getResources().getString(R.string.good_total));
        real_price_text.setText(goodsEvent.getRealPrice());
        ensure_order_submit_price_tv.setText(goodsEvent.getTotalPrice());
    }

    /**
     * Installs the custom toolbar as the action bar, hides its built-in title in favour of the
     * navigation_title TextView, and shows a back arrow handled in onOptionsItemSelected.
     */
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
        Intent intent;
        switch (v.getId()) {
            case R.id.address_rl:
                intent = new Intent(EnsureOrderActivity.this, AddressListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.select_address));
                startActivityForResult(intent, RESULT_SELECT_ADDRESS);
                break;
            case R.id.empty_address_rl:
                intent = new Intent(EnsureOrderActivity.this, AddAddressActivity.class);
                intent.putExtra("title", getResources().getString(R.string.add_address));
                // isEnsureOrder marks that the add screen was opened from order confirmation; the
                // result only triggers a fresh getDefAddr.
                intent.putExtra("type", REQUEST_ADD);
                intent.putExtra("isEnsureOrder", true);
                startActivityForResult(intent, RESULT_ADD_ADDRESS);
                break;
            case R.id.ensure_order_submit_btn:
                // The remark is captured at submit time, so text typed before each submit is what
                // the next payment request carries.
                goodsEvent.setRemark(remark_edit_text.getText().toString().trim());
                if (getIntent().getStringExtra("goodstype").equals(EXTRA_DEVICE)) {
                    // A device order cannot be paid without a shipping address; the tip is shown
                    // instead of the pay-way dialog.
                    if (addrBean == null) {
                        ToastUtil.showShort(this, getResources().getString(R.string.unaddress_tip));
                    } else {
                        final PayWayDialog payWayDialog = new PayWayDialog(this);
                        // The dialog's negative button acts as the confirm action: it reads the
                        // chosen pay way, starts payment, then closes the dialog.
                        payWayDialog.onNegativeButtonClickListener(new PayWayDialog.onNegativeButtonClickListener() {
                            @Override
                            public void onNegativeClick() {
                                payWay = payWayDialog.getPayWay();
                                payGoodsOrder(payWay);
                                payWayDialog.dismiss();
                            }
                        });
                        payWayDialog.show();
                        payWayDialog.setTotalPrice(goodsEvent.getTotalPrice());
                    }
                } else if (getIntent().getStringExtra("goodstype").equals(EXTRA_PACKET)) {
                    // A package order needs a device id; with none chosen, the unbind tip is shown
                    // instead.
                    if (TravelApplication.isEmpty(vifiid)) {
                        ToastUtil.showShort(this, getResources().getString(R.string.unbind_tip));
                    } else {
                        final PayWayDialog payWayDialog = new PayWayDialog(this);
                        payWayDialog.onNegativeButtonClickListener(new PayWayDialog.onNegativeButtonClickListener() {
                            @Override
                            public void onNegativeClick() {
                                payWay = payWayDialog.getPayWay();
                                payGoodsOrder(payWay);
                                payWayDialog.dismiss();
                            }
                        });
                        payWayDialog.show();
                        payWayDialog.setTotalPrice(goodsEvent.getTotalPrice());
                    }
                }

                break;
            case R.id.pay_device_rl:
                intent = new Intent(EnsureOrderActivity.this, DevListActivity.class);
                intent.putExtra("title", getResources().getString(R.string.select_devid));
                startActivityForResult(intent, RESULT_SELECT_DEVID);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local shadows the field, so the field is assigned explicitly through this.vifiid
        // below.
        String vifiid;
        switch (requestCode) {
            case RESULT_SELECT_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The address list returns the chosen address under the same EXTRA_CART_LIST
                    // key used for the goods extra.
                    addrBean = (AddrListBean.DataBean.AddrBean) data.getSerializableExtra(EXTRA_CART_LIST);
                    address_rl.setVisibility(View.VISIBLE);
                    empty_address_rl.setVisibility(View.GONE);
                    pay_device_rl.setVisibility(View.GONE);
                    ensure_order_consignee_tv.setText(addrBean.getUname());
                    ensure_order_consignee_tel_tv.setText(addrBean.getMobile());
                    ensure_order_address_tv.setText(addrBean.getDetailAddr());
                }
                break;
            case RESULT_ADD_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The new address is not read from data; the default address is fetched again
                    // from the server instead.
                    getDefAddr();
                }
                break;
            case RESULT_SELECT_DEVID:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    vifiid = data.getStringExtra("vifiid");
                    // An empty or missing id leaves the previously shown device and vifiid
                    // unchanged.
                    if (!TextUtils.isEmpty(vifiid)) {
                        device_id.setText(vifiid);
                        this.vifiid = device_id.getText().toString().trim();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow closes this screen without any confirmation.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Errors reported through this callback produce no UI here.
     */
    @Override
    public void showError(String errorMsg) {

    }

    /**
     * 购买产品
     */
    public void payGoodsOrder(int payway) {
        // A fresh timestamp and a sign computed from it and the total price are sent together, so
        // each request is signed for its own time and amount.
        String created = UserUtil.getCreated();
        String payinfo = UserUtil.getPaySign(created, goodsEvent.getTotalPrice());

        if (getIntent().getStringExtra("goodstype").equals(EXTRA_DEVICE)) {
            // Alipay path: the HUD shown here is dismissed by alipayBuyPdtsSuccess or noNetWork.
            // The pay-type string sent matches the pay way: "1", "2" or "5".
            if (payway == 1) {
                HUDManager.getInstance().showIndeterminate(this);
                mPersenter.alipayBuyPdts(UserUtil.getAPPOid(), created, goodsEvent.getTotalPrice(),
                        payinfo, String.valueOf(goodsEvent.getGoodsId()), "1", UserUtil.getAppuid(), addrBean.getUname(),
                        addrBean.getMobile(), addrBean.getDetailAddr(), String.valueOf(goodsEvent.getGoodsNum()),
                        goodsEvent.getRemark());
            } else if (payway == 2) {
                // Resets the shared static WeChat pay status to 0 before a new WeChat payment
                // starts.
                WxPayStatusUtil.wxPayStatus = 0;
                HUDManager.getInstance().showIndeterminate(this);
                mPersenter.wxBuyPdts(UserUtil.getAPPOid(), created, goodsEvent.getTotalPrice(),
                        payinfo, String.valueOf(goodsEvent.getGoodsId()), "2", UserUtil.getAppuid(), addrBean.getUname(),
                        addrBean.getMobile(), addrBean.getDetailAddr(), String.valueOf(goodsEvent.getGoodsNum()),
                        goodsEvent.getRemark());
            } else if (payway == 5) {
                // Balance path: if no pay password is set, the user is offered the set-password
                // screen; otherwise PayDialog collects the password and calls inputComplete.
                if (UserUtil.getIsPay() == 0) {//为0 未设置支付密码
                    final CommonTipDialog tipDialog = new CommonTipDialog(this, "温馨提示", "您还未设置支付密码是否去设置");
                    tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                        @Override
                        public void onSubmitClick() {
                            // The set-password screen is opened with extra_pwd_status 1; the tip
                            // dialog is not dismissed on this path.
                            Intent intent = new Intent(EnsureOrderActivity.this, SetPayPwdRexPhoneActivity.class);
                            intent.putExtra("extra_pwd_status", 1);
                            startActivity(intent);
                        }
                    });
                    tipDialog.show();
                } else {
                    // The second argument is this activity as the InputComplete listener that
                    // receives the typed password.
                    final PayDialog payDialog = new PayDialog(this, this);
                    payDialog.show();
                }
            }
        } else if (getIntent().getStringExtra("goodstype").equals(EXTRA_PACKET)) {
            // Package orders send vifiid in place of the address fields and send no quantity.
            if (payway == 1) {
                HUDManager.getInstance().showIndeterminate(this);
                mPersenter.alipayBuyPkg(UserUtil.getAPPOid(), created, goodsEvent.getTotalPrice(),
                        payinfo, String.valueOf(goodsEvent.getGoodsId()), "1", UserUtil.getAppuid(), vifiid, goodsEvent.getRemark());
            } else if (payway == 2) {
                WxPayStatusUtil.wxPayStatus = 0;
                HUDManager.getInstance().showIndeterminate(this);
                mPersenter.wxBuyPkg(UserUtil.getAPPOid(), created, goodsEvent.getTotalPrice(), payinfo,
                        String.valueOf(goodsEvent.getGoodsId()), "2", UserUtil.getAppuid(), vifiid, goodsEvent.getRemark());
            } else if (payway == 5) {
                if (UserUtil.getIsPay() == 0) {//为0 未设置支付密码
                    final CommonTipDialog tipDialog = new CommonTipDialog(this, "温馨提示", "您还未设置支付密码是否去设置");
                    tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                        @Override
                        public void onSubmitClick() {
                            Intent intent = new Intent(EnsureOrderActivity.this, SetPayPwdRexPhoneActivity.class);
                            intent.putExtra("extra_pwd_status", 1);
                            startActivity(intent);
                        }
                    });
                    tipDialog.show();
                } else {
                    final PayDialog payDialog = new PayDialog(this, this);
                    payDialog.show();
                }
            }
        }
    }

    /**
     * 余额支付的密码框回调
     *
     * @param pwd 输入支付密码
     */
    @Override
    public void inputComplete(String pwd) {
        // A new timestamp and sign are built here because time has passed since payGoodsOrder.
        String created = UserUtil.getCreated();
        String payinfo = UserUtil.getPaySign(created, goodsEvent.getTotalPrice());

        // One HUD covers both order types; it is dismissed by balanceBuyPdtsSuccess,
        // balanceBuyPkgSuccess or noNetWork.
        HUDManager.getInstance().showIndeterminate(this);
        if (getIntent().getStringExtra("goodstype").equals(EXTRA_DEVICE)) {
            // The password is sent only as its MD5 hash from MD5Util.GetMD5Code, never as plain
            // text.
            mPersenter.balanceBuyPdts(UserUtil.getAPPOid(), created, goodsEvent.getTotalPrice(), payinfo, String.valueOf(goodsEvent.getGoodsId()), "5",
                    UserUtil.getAppuid(), addrBean.getUname(), addrBean.getMobile(), addrBean.getDetailAddr(), String.valueOf(goodsEvent.getGoodsNum()), goodsEvent.getRemark(), MD5Util.GetMD5Code(pwd));
        } else if (getIntent().getStringExtra("goodstype").equals(EXTRA_PACKET)) {
            mPersenter.balanceBuyPkg(UserUtil.getAPPOid(), created, goodsEvent.getTotalPrice(), payinfo, String.valueOf(goodsEvent.getGoodsId()), "5",
                    UserUtil.getAppuid(), vifiid, goodsEvent.getRemark(), MD5Util.GetMD5Code(pwd));
        }

    }

    /**
     * 请求默认地址
     */
    public void getDefAddr() {
        // The address request is signed with the base sign, which takes only the timestamp, unlike
        // the payment sign, which also takes the price.
        HUDManager.getInstance().showIndeterminate(this);
        String created = UserUtil.getCreated();
        String sign = UserUtil.getBaseSign(created);
        mPersenter.getAddr(UserUtil.getAPPOid(), created, sign, UserUtil.getAppuid());
    }

    /**
     * Code 0 means success. Each address whose isdefault is 0 overwrites addrBean, so the last
     * default in the list is kept; if no entry is default, the rows are left as they were.
     */
    public void getAddrSuccess(AddrListBean addrListBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (addrListBean.getCode() == 0) {
            if (addrListBean.getData().getAddr().size() > 0) {
                for (AddrListBean.DataBean.AddrBean addr : addrListBean.getData().getAddr()) {
                    if (addr.getIsdefault() == 0) {//1非默认；0默认
                        addrBean = addr;
                        address_rl.setVisibility(View.VISIBLE);
                        empty_address_rl.setVisibility(View.GONE);
                        pay_device_rl.setVisibility(View.GONE);

                        ensure_order_consignee_tv.setText(addrBean.getUname());
                        ensure_order_consignee_tel_tv.setText(addrBean.getMobile());
                        ensure_order_address_tv.setText(addrBean.getDetailAddr());
                    }
                }
            } else {
                // An empty list, like a non-zero code, shows the add-address row so the user can
                // create one.
                address_rl.setVisibility(View.GONE);
                empty_address_rl.setVisibility(View.VISIBLE);
                pay_device_rl.setVisibility(View.GONE);
            }
        } else {
            address_rl.setVisibility(View.GONE);
            empty_address_rl.setVisibility(View.VISIBLE);
            pay_device_rl.setVisibility(View.GONE);
        }
    }

    /**
     * On success the server's alipayinfo string is passed unchanged to pay() as the order info.
     */
    public void alipayBuyPdtsSuccess(AlipayBuyPdtsBean alipayBuyPdtsBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (alipayBuyPdtsBean.getCode() == 0) {
            String data = alipayBuyPdtsBean.getData().getAlipayinfo();
            pay(data);
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.pay_failure_tip));
        }
    }

    /**
     * On success the server's WeChat prepay fields are passed to wxPdtsPay to build the PayReq.
     */
    public void wxBuyPdtsSuccess(WXBuyPdtsBean wxBuyPdtsBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (wxBuyPdtsBean.getCode() == 0) {
            WXBuyPdtsBean.DataBean.WxpayinfoBean wxpayinfoBean = wxBuyPdtsBean.getData().getWxpayinfo();
            wxPdtsPay(wxpayinfoBean);
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.pay_failure_tip));
        }
    }

    /**
     * Balance payment is settled by the server call itself, so success goes straight to the result
     * dialog and a failure shows the server's own message.
     */
    public void balanceBuyPdtsSuccess(BalanceBuyPdtsBean balanceBuyPdtsBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (balanceBuyPdtsBean.getCode() == 0) {
            afterPayIntent(1);
        } else {
            ToastUtil.showShort(this, balanceBuyPdtsBean.getMsg());
        }
    }

    /**
     * Same flow as alipayBuyPdtsSuccess, for the package order response.
     */
    public void alipayBuyPkgSuccess(AlipayBuyPkgBean alipayBuyPkgBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (alipayBuyPkgBean.getCode() == 0) {
            String data = alipayBuyPkgBean.getData().getAlipayinfo();
            pay(data);
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.pay_failure_tip));
        }
    }

    /**
     * Same flow as wxBuyPdtsSuccess, but with the package bean's pay info types.
     */
    public void wxBuyPkgSuccess(WXBuyPkgBean wxBuyPkgBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (wxBuyPkgBean.getCode() == 0) {
            WXBuyPkgBean.DataBean.WxpayinfoBean wxpayinfoBean = wxBuyPkgBean.getData().getWxpayinfo();
            wxPkgPay(wxpayinfoBean);
        } else {
            ToastUtil.showShort(this, getResources().getString(R.string.pay_failure_tip));
        }
    }

    /**
     * Same flow as balanceBuyPdtsSuccess, for the package order response.
     */
    public void balanceBuyPkgSuccess(BalanceBuyPkgBean balanceBuyPkgBean) {
        HUDManager.getInstance().scheduleDismiss(0);
        if (balanceBuyPkgBean.getCode() == 0) {
            afterPayIntent(1);
        } else {
            ToastUtil.showShort(this, balanceBuyPkgBean.getMsg());
        }
    }

    /**
     * Dismisses whatever HUD is showing and shows a fixed no-network toast; errorMsg is not
     * displayed.
     */
    public void noNetWork(String errorMsg) {
        HUDManager.getInstance().scheduleDismiss(0);
        ToastUtil.showShort(this, getResources().getString(R.string.noNetWork));
    }

    /**
     * alipay
     */
    public void pay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
        // result Map is handed to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(EnsureOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-issued WeChat fields into a PayReq unchanged, because the sign covers
     * them. No method in this class receives the WeChat outcome, so afterPayIntent is never called
     * on this path.
     */
    private void wxPdtsPay(WXBuyPdtsBean.DataBean.WxpayinfoBean wxpayinfoBean) {
        PayReq req = new PayReq();
        req.appId = wxpayinfoBean.getAppid();//微信appid
        req.partnerId = wxpayinfoBean.getPartnerid();//商户号
        req.prepayId = wxpayinfoBean.getPrepayid();//预支付交易会话ID
        req.nonceStr = wxpayinfoBean.getNoncestr();//随机字符串
        req.timeStamp = wxpayinfoBean.getTimestamp();//时间戳
        req.packageValue = wxpayinfoBean.getPackageX();//扩展字段
        req.sign = wxpayinfoBean.getSign();//签名

        // extData is a fixed string, and the toast below only reports that the request was sent.
        req.extData = "app data"; // optional
        api.sendReq(req);//发起微信支付请求

        UIUtil.showShortToast(getResources().getString(R.string.wxpay_invoke_tip));
    }

    /**
     * Same request as wxPdtsPay, built from the package order's pay info bean.
     */
    private void wxPkgPay(WXBuyPkgBean.DataBean.WxpayinfoBean wxpayinfoBean) {
        PayReq req = new PayReq();
        req.appId = wxpayinfoBean.getAppid();//微信appid
        req.partnerId = wxpayinfoBean.getPartnerid();//商户号
        req.prepayId = wxpayinfoBean.getPrepayid();//预支付交易会话ID
        req.nonceStr = wxpayinfoBean.getNoncestr();//随机字符串
        req.timeStamp = wxpayinfoBean.getTimestamp();//时间戳
        req.packageValue = wxpayinfoBean.getPackageX();//扩展字段
        req.sign = wxpayinfoBean.getSign();//签名

        req.extData = "app data"; // optional
        api.sendReq(req);//发起微信支付请求

        UIUtil.showShortToast(getResources().getString(R.string.wxpay_invoke_tip));

    }

    /**
     * 支付后提示框
     */
    private void afterPayIntent(final int status) {
        // Shows the result dialog: status 1 is success, any other value is failure. On success,
        // submit goes to MainActivity and cancel to OrdersActivity, and both close this screen; on
        // failure, neither listener acts.
        final CommonTipDialog tipDialog = new CommonTipDialog(this);
        tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClick() {
                if (status == 1) {
                    startActivity(new Intent(EnsureOrderActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                if (status == 1) {
                    Intent intent = new Intent(EnsureOrderActivity.this, OrdersActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        tipDialog.show();
        // Title, content and button texts are set after show(). The success content differs for
        // package and device orders.
        if (status == 1) {
            tipDialog.setTitle(getResources().getString(R.string.pay_success_tip));
            if (getIntent().getStringExtra("goodstype").equals(EXTRA_PACKET)) {
                tipDialog.setContent(getResources().getString(R.string.pkg_pay_success_notifyMsg));
            } else {
                tipDialog.setContent(getResources().getString(R.string.pdt_pay_success_notifyMsg));
            }
        } else {
            tipDialog.setTitle(getResources().getString(R.string.pay_failure_tip));
            tipDialog.setContent(getResources().getString(R.string.pay_failure_notifyMsg));
        }
        tipDialog.setCancelText(getResources().getString(R.string.dialog_cancel_tip));
        tipDialog.setSubmitText(getResources().getString(R.string.dialog_submit_tip));
    }

}
