/*
 * Maps a device status reply in two layers: the outer bean keeps code, message and data as raw
 * JSON text, and DataEntity is the shape that text is parsed into. The entity mixes types: several
 * values that look numeric arrive as strings, while dbm2, sim and cmode are ints.
 */
package com.briretro.huanyoubao.model.bean;

public class DevInfoBean {//设备信息

    /**
     * {"code":0,"data":"{\"battery\":\"85\",\"wificount\":\"2\",\"dbm2\":-80,\"device\":\"00000000000001\",\"version\":\"1.0.18\",\"hidessid\":\"1\",\"wifissid\":\"MiFi-0001\",\"sim\":0,\"cmode\":0}"}
     */

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * data 是JSON字符串，再解析成 DataEntity
     */
    public static class DataEntity {
        /**
         * battery arrives quoted, "85" in the sample, so any comparison needs Integer.parseInt,
         * which throws NumberFormatException on empty or non-numeric text.
         */
        private String battery;
        private String wificount;
        /**
         * int and negative in the sample (-80); an unset int reads 0, so a missing value cannot be
         * told apart from a sent 0.
         */
        private int dbm2;
        /**
         * Device id kept as text so its leading zeros survive.
         */
        private String device;
        private String version;
        /**
         * hidessid is a quoted "1" in the sample, a string rather than a boolean or int.
         */
        private String hidessid;
        private String wifissid;
        private int sim;
        private int cmode;

        public String getBattery() {
            return battery;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public String getWificount() {
            return wificount;
        }

        public void setWificount(String wificount) {
            this.wificount = wificount;
        }

        public int getDbm2() {
            return dbm2;
        }

        public void setDbm2(int dbm2) {
            this.dbm2 = dbm2;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getHidessid() {
            return hidessid;
        }

        public void setHidessid(String hidessid) {
            this.hidessid = hidessid;
        }

        public String getWifissid() {
            return wifissid;
        }

        public void setWifissid(String wifissid) {
            this.wifissid = wifissid;
        }

        public int getSim() {
            return sim;
        }

        public void setSim(int sim) {
            this.sim = sim;
        }

        public int getCmode() {
            return cmode;
        }

        public void setCmode(int cmode) {
            this.cmode = cmode;
        }
    }
}
