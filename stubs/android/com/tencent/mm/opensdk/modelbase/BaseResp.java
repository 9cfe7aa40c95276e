// 替身：代替微信开放 SDK 的 com.tencent.mm.opensdk.modelbase.BaseResp（回应基类）。errCode：0 成功，-1 出错，-2 用户取消
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}
