/*
 * Models the rebate-detail reply: a status code, a message, and a data object holding a list of
 * entries, each with title, money, crttm and content strings.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class URebCdrBean {//返利明细

    /**
     * {"code":0,"msg":"操作成功","data":{"urebs":[{"title":"","money":"-99.00","crttm":"","content":""}]}}
     */

    private int code;
    private String msg;
    /**
     * Stays null if the reply has no data key, so reaching urebs through it needs a null check.
     */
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
         * Entries keep the order of the JSON array; null if the key is absent, empty if the server
         * sends an empty array.
         */
        private List<UrebsBean> urebs;

        public List<UrebsBean> getUrebs() {
            return urebs;
        }

        public void setUrebs(List<UrebsBean> urebs) {
            this.urebs = urebs;
        }

        public static class UrebsBean {
            private String title;
            /**
             * The sign is part of the text, as in the sample "-99.00", so the value must be parsed
             * before it is summed or compared.
             */
            private String money;
            /**
             * Raw crttm string as sent; nothing here parses or formats it.
             */
            private String crttm;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCrttm() {
                return crttm;
            }

            public void setCrttm(String crttm) {
                this.crttm = crttm;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
