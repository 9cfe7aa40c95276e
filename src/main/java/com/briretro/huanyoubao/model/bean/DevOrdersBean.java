/*
 * Maps the device order list reply, where data is a JSON array held directly as a list of DataBean
 * entries rather than an object wrapping one. Each entry carries product name, order number,
 * price, quantity, times, an int state, shipping fields and a description.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class DevOrdersBean {//设备订单列表

    /**
     * {"code":0,"msg":"操作成功","data":[{"pname":"","onum":"","price":"99.00","num":"1","crttm":"","state":1,"trackno":"","sendtm":"","express":"","desc":""}]}
     */

    private int code;
    private String msg;
    /**
     * A List, not a wrapper bean, so getData() yields the entries directly; it is null until
     * setData is called.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pname;
        private String onum;
        /**
         * price is text such as "99.00" in the sample, not a number, so totals need parsing first.
         */
        private String price;
        /**
         * num is text too, "1" in the sample; price times num needs both parsed, e.g. 99.00 times
         * 1 gives 99.00.
         */
        private String num;
        private String crttm;
        /**
         * state is the only int in an entry; this bean gives its values no meaning.
         */
        private int state;
        /**
         * The shipping fields are empty strings in the sample.
         */
        private String trackno;
        private String sendtm;
        private String express;
        private String desc;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getOnum() {
            return onum;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCrttm() {
            return crttm;
        }

        public void setCrttm(String crttm) {
            this.crttm = crttm;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTrackno() {
            return trackno;
        }

        public void setTrackno(String trackno) {
            this.trackno = trackno;
        }

        public String getSendtm() {
            return sendtm;
        }

        public void setSendtm(String sendtm) {
            this.sendtm = sendtm;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
