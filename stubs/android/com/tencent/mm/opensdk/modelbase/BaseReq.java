// 替身：代替微信开放 SDK 的 com.tencent.mm.opensdk.modelbase.BaseReq（请求基类）
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
