/*
 * Takes the Umeng WeChat callback behaviour as is, adding nothing of its own.
 */
package com.briretro.huanyoubao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
