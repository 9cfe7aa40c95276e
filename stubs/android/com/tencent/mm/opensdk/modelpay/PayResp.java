// 替身：代替微信开放 SDK 的 com.tencent.mm.opensdk.modelpay.PayResp（支付回应，类型 5）
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String prepayId;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
