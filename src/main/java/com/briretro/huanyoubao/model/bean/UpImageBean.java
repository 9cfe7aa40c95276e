/*
 * Holds the reply to an image upload: a status code, a message, and a data object with the imgpath
 * string the server returns.
 */
package com.briretro.huanyoubao.model.bean;

public class UpImageBean {//上传图片

    /**
     * {"code":0,"msg":"操作成功","data":{"imgpath":"http://..."}}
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
         * Path string from the server, shown in the sample as an http URL; null if the reply lacks
         * a data object or this key.
         */
        private String imgpath;

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }
    }
}
