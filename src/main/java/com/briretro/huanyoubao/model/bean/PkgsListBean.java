/*
 * Maps the package list reply, with data held directly as a list of DataBean entries, each holding
 * an int id, an image address, a name, a price string and a description.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class PkgsListBean {//流量包列表

    /**
     * {"code":0,"msg":"操作成功","data":[{"id":1,"img":"http://...","pkgName":"","price":"30.00","pkgDesc":""}]}
     */

    private int code;
    private String msg;
    /**
     * getData() returns the list itself, null until setData runs, and get(0) throws on an empty
     * list.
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
        private int id;
        private String img;
        /**
         * Keys here are pkgName and pkgDesc, unlike pname and desc in the product list entries.
         */
        private String pkgName;
        /**
         * price is text such as "30.00", so it must be parsed before any sum.
         */
        private String price;
        private String pkgDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPkgDesc() {
            return pkgDesc;
        }

        public void setPkgDesc(String pkgDesc) {
            this.pkgDesc = pkgDesc;
        }
    }
}
