/*
 * Maps the package order list reply, with data held directly as a list of DataBean entries; each
 * holds a name, a limit flag, an order number, price text, an int state, creation time, area name
 * and description.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class PkgsOrdersBean {//流量包订单列表

    /**
     * {"code":0,"msg":"操作成功","data":[{"pkname":"","islimit":0,"onum":"","price":"30.00","state":1,"crttm":"","areaname":"","pkgDesc":""}]}
     */

    private int code;
    private String msg;
    /**
     * getData() returns the list itself, and null until setData runs.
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
        /**
         * pkname here differs from pkgName in the package list bean, though pkgDesc has the same
         * spelling in both.
         */
        private String pkname;
        /**
         * islimit is an int flag, 0 in the sample and also 0 when the key is missing.
         */
        private int islimit;
        private String onum;
        /**
         * price is text such as "30.00", so it is parsed before any arithmetic.
         */
        private String price;
        /**
         * state is an int whose values this bean gives no meaning.
         */
        private int state;
        private String crttm;
        private String areaname;
        private String pkgDesc;

        public String getPkname() {
            return pkname;
        }

        public void setPkname(String pkname) {
            this.pkname = pkname;
        }

        public int getIslimit() {
            return islimit;
        }

        public void setIslimit(int islimit) {
            this.islimit = islimit;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCrttm() {
            return crttm;
        }

        public void setCrttm(String crttm) {
            this.crttm = crttm;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getPkgDesc() {
            return pkgDesc;
        }

        public void setPkgDesc(String pkgDesc) {
            this.pkgDesc = pkgDesc;
        }
    }
}
