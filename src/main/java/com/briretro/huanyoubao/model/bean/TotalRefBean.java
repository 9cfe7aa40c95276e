/*
 * Holds the parsed reply to the total-rebate request: an integer status code, a message, and a
 * data object with the benefit and balance amounts as strings.
 */
package com.briretro.huanyoubao.model.bean;

public class TotalRefBean {//用户总返利

    /**
     * {"code":0,"msg":"操作成功","data":{"benefit":"0.00","balance":"0.00"}}
     */

    private int code;
    private String msg;
    /**
     * Null when the reply has no data key, so reading benefit or balance needs a null check first.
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
         * Both amounts stay strings exactly as sent, as in the sample "0.00", so any arithmetic
         * must parse them first.
         */
        private String benefit;
        private String balance;

        public String getBenefit() {
            return benefit;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
