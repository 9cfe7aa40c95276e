// 替身：代替微信开放 SDK 的 com.tencent.mm.opensdk.openapi.WXAPIFactory。
// 这里没有微信：发出的支付请求像微信一样打开本应用的 wxapi.WXPayEntryActivity，
// 回来的支付结果默认是未支付（用户取消）。
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /**
     * 支付回应的 errCode，默认 -2（用户取消）。只有测试代码可以改成 0（支付成功），应用里不改。
     */
    public static int testPayErrCode = -2;

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payreq_prepayid";
    private static final String EXTRA_EXT_DATA = "_wxapi_payreq_extdata";

    /**
     * The appId is ignored here, whereas the SDK ties the returned API object to it.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private final Context mContext;

        WXApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only a PayReq gets through here; the SDK would pass other request types, such as
            // login or share, on to WeChat.
            if (!(req instanceof PayReq)) {
                return false;
            }
            //像微信付款后一样，打开 <包名>.wxapi.WXPayEntryActivity
            PayReq payReq = (PayReq) req;
            String pkg = mContext.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, payReq.getType());
            intent.putExtra(EXTRA_PREPAY_ID, payReq.prepayId);
            intent.putExtra(EXTRA_EXT_DATA, payReq.extData);
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = testPayErrCode;
            resp.errStr = testPayErrCode == 0 ? null : "用户取消";
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
