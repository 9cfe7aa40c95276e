/*
 * Maps the address list reply: code and message, a DataBean wrapper, and inside it a list of
 * AddrBean entries, each with an id, name, phone, detail text and default flag. The list is
 * reached through getData().getAddr(), and either call returns null if its setter never ran.
 */
package com.briretro.huanyoubao.model.bean;

import java.io.Serializable;
import java.util.List;

public class AddrListBean {//收货地址列表

    /**
     * {"code":0,"msg":"操作成功","data":{"addr":[{"addressId":1,"uname":"张三","mobile":"13800000001","detailAddr":"...","isdefault":0}]}}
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

    public static class DataBean {
        /**
         * getAddr() returns the same list object that was passed to setAddr, not a copy, so
         * changes made through it show up in this bean.
         */
        private List<AddrBean> addr;

        public List<AddrBean> getAddr() {
            return addr;
        }

        public void setAddr(List<AddrBean> addr) {
            this.addr = addr;
        }

        /**
         * Only this nested class implements Serializable, so a single address entry can be written
         * out by Java serialization on its own, while the enclosing beans cannot be.
         */
        public static class AddrBean implements Serializable {
            private int addressId;
            private String uname;
            private String mobile;
            private String detailAddr;
            private int isdefault;

            public int getAddressId() {
                return addressId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public void setDetailAddr(String detailAddr) {
                this.detailAddr = detailAddr;
            }

            public int getIsdefault() {
                return isdefault;
            }

            public void setIsdefault(int isdefault) {
                this.isdefault = isdefault;
            }
        }
    }
}
