/*
 * Receives WeChat payment results and routes the user according to WxPayStatusUtil.wxPayStatus, a
 * static value set elsewhere before paying. initView builds the WeChat API and passes the launch
 * intent to handleIntent with this activity as handler, which delivers results to onResp. Only
 * responses of type 5 are acted on; success (0), failure (-1) and cancel (-2) each show a toast,
 * then either open a choice dialog when the status is 0 or post an RxBus event tagged by status
 * and finish. Only success also sends the refresh broadcast.
 */
package com.briretro.huanyoubao.wxapi;

import android.content.Intent;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.base.SupportActivity;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.common.utils.CommonTipDialog;
import com.briretro.huanyoubao.common.utils.RxBus;
import com.briretro.huanyoubao.common.utils.UIUtil;
import com.briretro.huanyoubao.ui.activity.MainActivity;
import com.briretro.huanyoubao.ui.activity.OrdersActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends SupportActivity implements IWXAPIEventHandler {
    /**
     * Kept for the activity's lifetime; it is created only in initView.
     */
    private IWXAPI api;

    @Override
    protected int getLayout() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void initView() {
        // Built on the application context rather than on this activity.
        api = WXAPIFactory.createWXAPI(TravelApplication.getInstance(), "YOUR_WX_APP_ID");
        // handleIntent is what triggers onReq or onResp; without it no result is processed.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type, whatever their error code, are ignored and the activity
        // stays open.
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case 0:
                    // This broadcast is sent only on success, before any routing.
                    Intent intent = new Intent("com.tencent.mm.plugin.openapi.intent.action_refresh_wxapp");
                    sendBroadcast(intent);
                    UIUtil.showShortToast("支付成功");
                    // Status 0 matches WX_PAY_ENSURE_ORDER. The dialog's submit button opens
                    // MainActivity without finishing this activity; its cancel button opens
                    // OrdersActivity and finishes.
                    if (WxPayStatusUtil.wxPayStatus == 0) {
                        CommonTipDialog tipDialog = new CommonTipDialog(this, "支付成功", "买家已付款，您的包裹正整装待发...");
                        tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                            }
                        });
                        tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                Intent intent = new Intent(WXPayEntryActivity.this, OrdersActivity.class);
                                // OrdersActivity receives string_status true from both the success
                                // and the failure dialogs.
                                intent.putExtra("string_status", true);
                                startActivity(intent);
                                // Only the cancel path finishes here, so returning from the orders
                                // screen does not come back to this activity.
                                finish();
                            }
                        });
                        tipDialog.show();
                        tipDialog.setCancelText("查看订单");
                        tipDialog.setSubmitText("返回首页");
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_ORDER_FRAGMENT) {
                        // Tags map to screens: wx for WX_PAY_ORDER_FRAGMENT, wxDetail for
                        // WX_PAY_ORDER_DETAIL, charge for WX_PAY_CHARGE_RAISE. The payload is the
                        // same fixed string in the success, failure and cancel cases, so a
                        // subscriber learns only that a result came back, not which one.
                        RxBus.get().post("wx", "传递数据++++++");
                        // finish() follows each post so the activity closes once the listening
                        // screen is notified.
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_ORDER_DETAIL) {
                        RxBus.get().post("wxDetail", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_CHARGE_RAISE) {
                        RxBus.get().post("charge", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_QRCODE) {

                    }

                    break;
                case -1:
                    // Failure routes exactly as success does, with failure dialog text and no
                    // refresh broadcast.
                    UIUtil.showShortToast("由于部分原因支付失败，请稍后重试");
                    if (WxPayStatusUtil.wxPayStatus == 0) {
                        CommonTipDialog tipDialog = new CommonTipDialog(this, "支付失败", "由于部分原因，您的订单支付失败...");
                        tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                            }
                        });
                        tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                Intent intent = new Intent(WXPayEntryActivity.this, OrdersActivity.class);
                                intent.putExtra("string_status", true);
                                startActivity(intent);
                                finish();
                            }
                        });
                        tipDialog.show();
                        tipDialog.setCancelText("查看订单");
                        tipDialog.setSubmitText("返回首页");
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_ORDER_FRAGMENT) {
                        RxBus.get().post("wx", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_ORDER_DETAIL) {
                        RxBus.get().post("wxDetail", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_CHARGE_RAISE) {
                        RxBus.get().post("charge", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_QRCODE) {

                    }
                    break;
                // User cancel. Same routing as failure.
                case -2:
                    // Cancel shows a shorter toast than failure, but its dialog and RxBus routing
                    // are identical to the failure case.
                    UIUtil.showShortToast("支付失败");
                    if (WxPayStatusUtil.wxPayStatus == 0) {
                        CommonTipDialog tipDialog = new CommonTipDialog(this, "支付失败", "由于部分原因，您的订单支付失败...");
                        tipDialog.setOnSubmitClick(new CommonTipDialog.onSubmitClickListener() {
                            @Override
                            public void onSubmitClick() {
                                startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                            }
                        });
                        tipDialog.setOnCancelClick(new CommonTipDialog.onCancelClickListener() {
                            @Override
                            public void onCancelClick() {
                                Intent intent = new Intent(WXPayEntryActivity.this, OrdersActivity.class);
                                intent.putExtra("string_status", true);
                                startActivity(intent);
                                finish();
                            }
                        });
                        tipDialog.show();
                        tipDialog.setCancelText("查看订单");
                        tipDialog.setSubmitText("返回首页");
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_ORDER_FRAGMENT) {
                        RxBus.get().post("wx", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_ORDER_DETAIL) {
                        RxBus.get().post("wxDetail", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_CHARGE_RAISE) {
                        RxBus.get().post("charge", "传递数据++++++");
                        finish();
                    } else if (WxPayStatusUtil.wxPayStatus == WxPayStatusUtil.WX_PAY_QRCODE) {

                    }
                    break;
                // Any other error code shows no toast and routes nowhere, leaving this activity
                // open.
                default:
                    break;
            }
        }
    }
}
