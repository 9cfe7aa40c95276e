/*
 * Maps the version check reply: code, message and a DataBean holding a version id, a force flag, a
 * download address and description text.
 */
package com.briretro.huanyoubao.model.bean;

public class CheckVersionBean {//版本检查

    /**
     * {"code":0,"msg":"操作成功","data":{"verid":"1.0","isforce":0,"downloadURL":"http://...","desc":"..."}}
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
         * verid is text such as "1.0", so versions must be compared after parsing, not as strings;
         * for example "1.10" sorts before "1.9" character by character.
         */
        private String verid;
        /**
         * int flag; the sample sends 0, which is also what an unset int reads.
         */
        private int isforce;
        private String downloadURL;
        private String desc;

        public String getVerid() {
            return verid;
        }

        public void setVerid(String verid) {
            this.verid = verid;
        }

        public int getIsforce() {
            return isforce;
        }

        public void setIsforce(int isforce) {
            this.isforce = isforce;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
