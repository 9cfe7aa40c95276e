/*
 * Maps a reply whose data field is itself JSON text, so reading it takes two steps: take code and
 * data from the outer bean, then parse getData() into DataEntity.
 */
package com.briretro.huanyoubao.model.bean;

public class CheckUpdateBean {//设备固件更新检查

    /**
     * {"code":0,"data":"{\"type\":\"1\"}"}
     */

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * data 是JSON字符串，再解析成 DataEntity
     */
    public static class DataEntity {
        /**
         * type arrives quoted, "1" in the sample, so it is a String and any numeric test needs
         * parsing first.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
