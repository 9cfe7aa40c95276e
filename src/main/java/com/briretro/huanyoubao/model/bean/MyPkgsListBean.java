/*
 * Holds the response that lists data packages: code and msg at the top, and data with nowmin, an
 * overall remain value and the pkgs list. Each PkgsBean describes one package tied to a devid,
 * with names, dates, a price and a remaining amount. Numbers arrive partly as ints (expiryDay,
 * idxExtPkgId, lmttype) and partly as Strings. Some of those Strings hold "--" instead of digits,
 * so every numeric String must be checked before parsing.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class MyPkgsListBean {//我的流量包列表


    /**
     * code : 0
     * data : {"nowmin":"2019-01-01 19:00:00","pkgs":[{"areaNeme":"用免费流量500M","devid":"00000000000061","effectDate":"2018-12-20 16:13:52","expiryDay":99990,"idxExtPkgId":191,"invalidDate":"9999-12-20","lmttype":4,"pkgName":"用免费流量500M","pkgPrice":"0.00","remainValue":"475.94","remin":"--","type":"1"},{"areaNeme":"30天|用流量500M","devid":"00000000000051","effectDate":"2018-12-10 14:47:37","expiryDay":468934,"idxExtPkgId":31,"invalidDate":"0000-00-00","lmttype":1,"pkgName":"30天|用流量500M","pkgPrice":"0.5","remainValue":"500","remin":"--","type":"1"}],"remain":"--"}
     * msg : 操作成功
     */

    private int code;
    /**
     * Null until setData runs, so getData().getPkgs() needs a null check at each step.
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

    public static class DataBean {
        /**
         * nowmin : 2019-01-01 19:00:00
         * pkgs : [{"areaNeme":"用免费流量500M","devid":"00000000000061","effectDate":"2018-12-20 16:13:52","expiryDay":99990,"idxExtPkgId":191,"invalidDate":"9999-12-20","lmttype":4,"pkgName":"用免费流量500M","pkgPrice":"0.00","remainValue":"475.94","remin":"--","type":"1"},{"areaNeme":"30天|用流量500M","devid":"00000000000051","effectDate":"2018-12-10 14:47:37","expiryDay":468934,"idxExtPkgId":31,"invalidDate":"0000-00-00","lmttype":1,"pkgName":"30天|用流量500M","pkgPrice":"0.5","remainValue":"500","remin":"--","type":"1"}]
         * remain : --
         */

        private String nowmin;
        /**
         * In the sample remain is "--", so Double.parseDouble on it throws NumberFormatException.
         * Test for that marker before converting.
         */
        private String remain;
        /**
         * Each entry carries its own devid, and the sample holds two different ones, so this type
         * does not limit the list to one device. A null list (never set) is distinct from an empty
         * one.
         */
        private List<PkgsBean> pkgs;

        public String getNowmin() {
            return nowmin;
        }

        public void setNowmin(String nowmin) {
            this.nowmin = nowmin;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<PkgsBean> getPkgs() {
            return pkgs;
        }

        public void setPkgs(List<PkgsBean> pkgs) {
            this.pkgs = pkgs;
        }

        /**
         * Static nested type for one package. Field names match the sample keys, including
         * areaNeme and remin as spelled.
         */
        public static class PkgsBean {
            /**
             * areaNeme : 用免费流量500M
             * devid : 00000000000061
             * effectDate : 2018-12-20 16:13:52
             * expiryDay : 99990
             * idxExtPkgId : 191
             * invalidDate : 9999-12-20
             * lmttype : 4
             * pkgName : 用免费流量500M
             * pkgPrice : 0.00
             * remainValue : 475.94
             * remin : --
             * type : 1
             */

            private String areaNeme;
            private String devid;
            private String effectDate;
            /**
             * expiryDay, idxExtPkgId and lmttype are ints and read 0 when unset, so a real 0
             * cannot be told apart from a missing value.
             */
            private int expiryDay;
            private int idxExtPkgId;
            private String invalidDate;
            private int lmttype;
            private String pkgName;
            /**
             * Keeps the price text as sent, with varying decimals such as "0.00" and "0.5".
             * Compare prices only after parsing, because "0.5" and "0.50" differ as Strings.
             */
            private String pkgPrice;
            /**
             * remainValue is decimal text such as "475.94" and parses with Double.parseDouble.
             * remin, by contrast, may be "--" and needs checking first.
             */
            private String remainValue;
            private String remin;
            /**
             * type is a String ("1" in the sample) while lmttype is an int, so compare type with
             * equals("1"), not ==.
             */
            private String type;

            public String getAreaNeme() {
                return areaNeme;
            }

            public void setAreaNeme(String areaNeme) {
                this.areaNeme = areaNeme;
            }

            public String getDevid() {
                return devid;
            }

            public void setDevid(String devid) {
                this.devid = devid;
            }

            public String getEffectDate() {
                return effectDate;
            }

            public void setEffectDate(String effectDate) {
                this.effectDate = effectDate;
            }

            public int getExpiryDay() {
                return expiryDay;
            }

            public void setExpiryDay(int expiryDay) {
                this.expiryDay = expiryDay;
            }

            public int getIdxExtPkgId() {
                return idxExtPkgId;
            }

            public void setIdxExtPkgId(int idxExtPkgId) {
                this.idxExtPkgId = idxExtPkgId;
            }

            public String getInvalidDate() {
                return invalidDate;
            }

            public void setInvalidDate(String invalidDate) {
                this.invalidDate = invalidDate;
            }

            public int getLmttype() {
                return lmttype;
            }

            public void setLmttype(int lmttype) {
                this.lmttype = lmttype;
            }

            public String getPkgName() {
                return pkgName;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }

            public String getPkgPrice() {
                return pkgPrice;
            }

            public void setPkgPrice(String pkgPrice) {
                this.pkgPrice = pkgPrice;
            }

            public String getRemainValue() {
                return remainValue;
            }

            public void setRemainValue(String remainValue) {
                this.remainValue = remainValue;
            }

            public String getRemin() {
                return remin;
            }

            public void setRemin(String remin) {
                this.remin = remin;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
