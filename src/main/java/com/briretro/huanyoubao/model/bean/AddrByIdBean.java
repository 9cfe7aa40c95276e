/*
 * Maps the reply for one saved address: code and message at the top level, and a nested DataBean
 * with recipient name, phone, area name, address text and a default flag. Callers reach these
 * fields through getData(), which returns null until setData has been called.
 */
package com.briretro.huanyoubao.model.bean;

public class AddrByIdBean {//地址详情

    /**
     * {"code":0,"msg":"操作成功","data":{"uname":"张三","mobile":"13800000001","areaName":"...","address":"...","isdefault":0}}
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
        private String uname;
        private String mobile;
        private String areaName;
        private String address;
        /**
         * The default flag is kept as an int rather than a boolean; the sample sends 0, and an int
         * field that is never set also reads 0, so a missing key cannot be told apart from a sent
         * 0.
         */
        private int isdefault;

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

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
