/*
 * Maps a purchase reply made of an int code, a message string and a DataBean whose only field,
 * alipayinfo, is a single opaque string.
 */
package com.briretro.huanyoubao.model.bean;

public class AlipayBuyPkgBean {//支付宝购买流量包

    /**
     * {"code":0,"msg":"操作成功","data":{"alipayinfo":"..."}}
     */

    private int code;
    private String msg;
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

    /**
     * getData() returns null until setData runs, so check it before reading getAlipayinfo().
     */
    public static class DataBean {
        private String alipayinfo;

        public String getAlipayinfo() {
            return alipayinfo;
        }

        public void setAlipayinfo(String alipayinfo) {
            this.alipayinfo = alipayinfo;
        }
    }
}
