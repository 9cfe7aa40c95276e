/*
 * Holds a reply for a verification code request: an int code, a message string and a nested data
 * object with one text field, laid out like the sample JSON above the fields.
 */
package com.briretro.huanyoubao.model.bean;

public class AcqSmsBean {//获取验证码

    /**
     * {"code":0,"msg":"发送成功","data":{"desc":"验证码已发送"}}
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
     * getData() returns null until setData runs, so check it before calling getDesc().
     */
    public static class DataBean {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
