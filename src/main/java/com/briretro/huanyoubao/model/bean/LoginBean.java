/*
 * Holds the login response used by the login, forget-password and home contracts: code and msg at
 * the top, with data carrying the account fields. The fields mix int flags and amounts (celstate,
 * isPay, isshow, benefit) with Strings for ids, phone numbers and the other amounts. Getters
 * return 0 or null for anything never set.
 */
package com.briretro.huanyoubao.model.bean;

public class LoginBean {

    /**
     * code : 0
     * data : {"appuid":"1000000001","celstate":0,"dayrel":1,"phonenum":"13800000001","benefit":0，"isshow":1,"isPay":1,"defaultdev": "00","referPhone":"13800000002","totalrel":45 }
     * "defaultdev": “00000000”这是默认激活的某一台设备ID
    默认进入首页，如果为空代表当前没有设备，如果有则代表默认设备
     "referPhone": “13800000002"
    推荐人的手机号，如果为空代表没有推荐人，如果不为空则代表有。
     "isshow": "1"是否显示地址入口  0不显示  1显示
     "isPay": “1”是否验证过支付密码   0=未设置  1=设置
     msg : 登陆成功
     "celstate": 实名状态 0未认证1已认证2认证失败"dayrel":今日还款元.   , totalrel": “45", //累计返佣
     */

    private int code;
    /**
     * Remains null until setData runs, so getData().getAppuid() throws NullPointerException
     * without a check first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so user data can be built without an outer LoginBean.
     */
    public static class DataBean {
        /**
         * appuid : 1000000001
         * celstate : 0  0未认证 1已认证 2认证失败
         * dayrel : 1
         * phonenum : 13800000001
         * isPay 1 0=未设置  1=设置
         * defaultdev 默认设备 00000    首页分支        暂时不用处理总价格
         * referPhone 推荐人手机号
         * benefit 返现金额
         * totalrel : 45 //累计返现
         */
        private String appuid;
        /**
         * celstate is an int read against the three states listed above. An unset int also reads
         * 0, so a missing value looks the same as state 0.
         */
        private int celstate;
        private String dayrel;
        private String phonenum;
        private int isPay;
        /**
         * Code that branches on the default device has to treat both null and an empty String as
         * no device before using this as an id.
         */
        private String defaultdev;
        private String referPhone;
        private int benefit;
        /**
         * dayrel and totalrel are Strings even though they hold amounts, so parse them before
         * computing. benefit, by contrast, is already an int.
         */
        private String totalrel;
        private int isshow;

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public String getTotalrel() {
            return totalrel;
        }

        public void setTotalrel(String totalrel) {
            this.totalrel = totalrel;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public String getDefaultdev() {
            return defaultdev;
        }

        public void setDefaultdev(String defaultdev) {
            this.defaultdev = defaultdev;
        }

        public int getCelstate() {
            return celstate;
        }

        public void setCelstate(int celstate) {
            this.celstate = celstate;
        }

        public String getDayrel() {
            return dayrel;
        }

        public void setDayrel(String dayrel) {
            this.dayrel = dayrel;
        }

        public String getAppuid() {
            return appuid;
        }

        public void setAppuid(String appuid) {
            this.appuid = appuid;
        }

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
        }

        public String getReferPhone() {
            return referPhone;
        }

        public void setReferPhone(String referPhone) {
            this.referPhone = referPhone;
        }

        public int getBenefit() {
            return benefit;
        }

        public void setBenefit(int benefit) {
            this.benefit = benefit;
        }
    }
}
