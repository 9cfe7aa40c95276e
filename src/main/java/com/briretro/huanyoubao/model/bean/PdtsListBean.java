/*
 * Maps the product list reply, with data held directly as a list of DataBean entries, each holding
 * an int id, an image address, a name, a price string and a description.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class PdtsListBean {//商品列表

    /**
     * {"code":0,"msg":"操作成功","data":[{"id":1,"img":"http://...","pname":"","price":"99.00","desc":""}]}
     */

    private int code;
    private String msg;
    /**
     * A List rather than a wrapper object, so getData().get(0) reaches the first entry; getData()
     * is null until set, and get(0) throws on an empty list.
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
        private String pname;
        /**
         * price is text such as "99.00", so it must be parsed before any sum.
         */
        private String price;
        private String desc;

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

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
