/*
 * Holds a device status response: a numeric code and a msg at the top, with data nesting device
 * details (devInfo) and package info (pkgInfo). Every value below the top level is a String, even
 * where the sample shows digits, so callers must parse before doing arithmetic. Field names match
 * the keys in the sample response.
 */
package com.briretro.huanyoubao.model.bean;

public class DevStateBean {//设备状态

    /**
     * code : 0
     * data : {"devInfo":{"battery":"0","connum":"15","devid":"000000000000001","sigint":"0","simshud":"0","softVer":"1.0.18"},"pkgInfo":{"remain":"52659"}}
     * msg : 登陆成功!
     */

    private int code;
    /**
     * Stays null until setData is called, so reaching devInfo or pkgInfo needs a null check at
     * each step.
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
     * Static nested, so it can be created without an outer DevStateBean. devInfo and pkgInfo are
     * set separately, and either can be null while the other is set.
     */
    public static class DataBean {
        /**
         * devInfo : {"battery":"0","connum":"15","devid":"000000000000001","sigint":"0","simshud":"0","softVer":"1.0.18"}
         * pkgInfo : {"remain":"52659"}
         */

        private DevInfoBean devInfo;
        private PkgInfoBean pkgInfo;

        public PkgInfoBean getPkgInfo() {
            return pkgInfo;
        }

        public void setPkgInfo(PkgInfoBean pkgInfo) {
            this.pkgInfo = pkgInfo;
        }

        public DevInfoBean getDevInfo() {
            return devInfo;
        }

        public void setDevInfo(DevInfoBean devInfo) {
            this.devInfo = devInfo;
        }

        /**
         * All six values are Strings. battery, connum, sigint and simshud hold digits in the
         * sample; for example, Integer.parseInt("15") turns connum into 15. softVer is dotted text
         * and is not a number to parse.
         */
        public static class DevInfoBean {
            /**
             * battery : 0
             * connum : 15
             * devid : 000000000000001
             * sigint : 0
             * simshud : 0
             * softVer : 1.0.18
             */

            private String battery;
            private String connum;
            private String devid;
            private String sigint;
            private String simshud;
            private String softVer;

            public String getDevid() {
                return devid;
            }

            public void setDevid(String devid) {
                this.devid = devid;
            }

            public String getSoftVer() {
                return softVer;
            }

            public void setSoftVer(String softVer) {
                this.softVer = softVer;
            }

            public String getSimshud() {
                return simshud;
            }

            public void setSimshud(String simshud) {
                this.simshud = simshud;
            }

            public String getConnum() {
                return connum;
            }

            public void setConnum(String connum) {
                this.connum = connum;
            }

            public String getSigint() {
                return sigint;
            }

            public void setSigint(String sigint) {
                this.sigint = sigint;
            }

            public String getBattery() {
                return battery;
            }

            public void setBattery(String battery) {
                this.battery = battery;
            }
        }

        /**
         * remain is the only field and is kept as a String of digits, so it must be parsed before
         * any comparison or sum.
         */
        public static class PkgInfoBean {
            /**
             * remain : 52659
             */

            private String remain;

            public String getRemain() {
                return remain;
            }

            public void setRemain(String remain) {
                this.remain = remain;
            }
        }
    }
}
