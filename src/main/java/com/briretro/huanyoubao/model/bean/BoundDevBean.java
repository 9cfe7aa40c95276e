/*
 * Maps a reply with an int code, a message string and a DataBean holding one device id string,
 * reached through getData().getDefaultdev().
 */
package com.briretro.huanyoubao.model.bean;

public class BoundDevBean {//绑定设备

    /**
     * {"code":0,"msg":"操作成功","data":{"defaultdev":"00000000000001"}}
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
         * The device id is kept as text so leading zeros, as in the sample's long digit string,
         * are not lost the way they would be in a number.
         */
        private String defaultdev;

        public String getDefaultdev() {
            return defaultdev;
        }

        public void setDefaultdev(String defaultdev) {
            this.defaultdev = defaultdev;
        }
    }
}
