/*
 * Two-field reply of an int code and a message string; an unset code reads 0, matching the value
 * the sample sends.
 */
package com.briretro.huanyoubao.model.bean;

public class ChangeDevInfoBean {//修改设备信息

    /**
     * {"code":0,"msg":"操作成功"}
     */

    private int code;
    private String msg;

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
}
