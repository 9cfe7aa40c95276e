/*
 * Maps a reply whose DataBean carries a referrer phone, an int count and a list of UserlistBean
 * entries, each with a phone number and a creation time.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class SubUserBean {//下级代理

    /**
     * {"code":0,"msg":"操作成功","data":{"referPhone":"","num":1,"userlist":[{"phonenum":"","crttm":""}]}}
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
        private String referPhone;
        /**
         * num is sent separately from userlist, so nothing here keeps it equal to the list size;
         * in the sample both are 1.
         */
        private int num;
        /**
         * getUserlist() returns the list that was set, not a copy, and returns null until
         * setUserlist runs.
         */
        private List<UserlistBean> userlist;

        public String getReferPhone() {
            return referPhone;
        }

        public void setReferPhone(String referPhone) {
            this.referPhone = referPhone;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<UserlistBean> getUserlist() {
            return userlist;
        }

        public void setUserlist(List<UserlistBean> userlist) {
            this.userlist = userlist;
        }

        public static class UserlistBean {
            private String phonenum;
            /**
             * crttm is kept as raw text; no date parsing happens in this bean.
             */
            private String crttm;

            public String getPhonenum() {
                return phonenum;
            }

            public void setPhonenum(String phonenum) {
                this.phonenum = phonenum;
            }

            public String getCrttm() {
                return crttm;
            }

            public void setCrttm(String crttm) {
                this.crttm = crttm;
            }
        }
    }
}
