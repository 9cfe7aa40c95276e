// 替身：代替友盟分享的 com.umeng.socialize.weixin.view.WXCallbackActivity（微信登录/分享回调页）。
// 这里没有微信，回调页打开即关闭。
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page closes without handling the incoming WeChat intent, so no login or share result
        // reaches any listener, unlike the library's callback page.
        finish();
    }
}
