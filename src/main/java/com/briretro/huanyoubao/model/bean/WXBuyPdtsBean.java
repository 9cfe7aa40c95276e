/*
 * Holds the reply to buying a device through WeChat Pay: a status code, a message, and a data
 * object wrapping wxpayinfo, whose fields match those of a WeChat Pay app payment request. Every
 * value stays a string exactly as the server sends it. The one JSON key that is a Java keyword is
 * remapped with Gson's SerializedName.
 */
package com.briretro.huanyoubao.model.bean;

import com.google.gson.annotations.SerializedName;

public class WXBuyPdtsBean {//微信购买设备

    /**
     * {"code":0,"msg":"操作成功","data":{"wxpayinfo":{"appid":"","partnerid":"","prepayid":"","noncestr":"","timestamp":"","package":"Sign=WXPay","sign":""}}}
     */

    private int code;
    private String msg;
    /**
     * Null when the reply has no data key, so it must be checked before reaching wxpayinfo.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the data object has no wxpayinfo key; check it before reading any payment field.
         */
        private WxpayinfoBean wxpayinfo;

        public WxpayinfoBean getWxpayinfo() {
            return wxpayinfo;
        }

        public void setWxpayinfo(WxpayinfoBean wxpayinfo) {
            this.wxpayinfo = wxpayinfo;
        }

        public static class WxpayinfoBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * A string rather than a number, matching the quoted value in the sample, so it can be
             * passed on with no conversion.
             */
            private String timestamp;
            /**
             * package is a reserved word in Java, so the field is named packageX and Gson maps the
             * JSON key "package" onto it; the sample value is "Sign=WXPay".
             */
            @SerializedName("package")
            private String packageX;
            /**
             * Server-supplied sign string, stored as sent; nothing in this bean checks it against
             * the other fields.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
