/*
 * Holds the screen codes WXPayEntryActivity switches on and the mutable static wxPayStatus,
 * starting at 0, which equals WX_PAY_ENSURE_ORDER.
 */
package com.briretro.huanyoubao.wxapi;

public class WxPayStatusUtil {
    public final static int WX_PAY_ENSURE_ORDER = 0;
    public final static int WX_PAY_ORDER_FRAGMENT = 1;
    public final static int WX_PAY_ORDER_DETAIL = 2;
    public final static int WX_PAY_CHARGE_RAISE = 4;
    public final static int WX_PAY_QRCODE = 5;

    public static int wxPayStatus = 0;

}
