// 替身：代替支付宝 SDK 的 com.alipay.sdk.app.PayTask。这里不能真付款，默认总是回答未支付（用户取消）。
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * 支付结果状态，默认 6001（用户取消）。只有测试代码可以改成 "9000"（支付成功），应用里不改。
     */
    public static String testResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading are ignored here, unlike Alipay's SDK, which uses them to pay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(testResultStatus) ? "" : "用户取消");
        return result;
    }
}
