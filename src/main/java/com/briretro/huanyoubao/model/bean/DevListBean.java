/*
 * Maps the device list reply: code, message and a DataBean whose devlst holds one DevlstBean per
 * device, each with an id, a default flag and a remaining amount as text.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class DevListBean {//设备列表

    /**
     * {"code":0,"msg":"操作成功","data":{"devlst":[{"devid":"00000000000001","isdefault":0,"totalrem":"500M"}]}}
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
         * getDevlst() returns the same list passed to setDevlst, not a copy, and returns null
         * until it is set.
         */
        private List<DevlstBean> devlst;

        public List<DevlstBean> getDevlst() {
            return devlst;
        }

        public void setDevlst(List<DevlstBean> devlst) {
            this.devlst = devlst;
        }

        public static class DevlstBean {
            private String devid;
            /**
             * int flag; a missing key leaves it at 0.
             */
            private int isdefault;
            /**
             * totalrem is display text with its unit, "500M" in the sample, so any arithmetic
             * needs the unit stripped and the number parsed first.
             */
            private String totalrem;

            public String getDevid() {
                return devid;
            }

            public void setDevid(String devid) {
                this.devid = devid;
            }

            public int getIsdefault() {
                return isdefault;
            }

            public void setIsdefault(int isdefault) {
                this.isdefault = isdefault;
            }

            public String getTotalrem() {
                return totalrem;
            }

            public void setTotalrem(String totalrem) {
                this.totalrem = totalrem;
            }
        }
    }
}
