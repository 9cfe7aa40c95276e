/*
 * Maps a reply whose DataBean holds a list of AreasBean entries, each with an area name, an area
 * code and an image address.
 */
package com.briretro.huanyoubao.model.bean;

import java.util.List;

public class MainInfoBean {//首页信息

    /**
     * {"code":0,"msg":"操作成功","data":{"areas":[{"areaname":"","areacode":"","image":"http://..."}]}}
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
         * Reached through getData().getAreas(); both calls return null until their setters run,
         * and the list returned is the same object that was set.
         */
        private List<AreasBean> areas;

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        public static class AreasBean {
            private String areaname;
            /**
             * areacode is text, not a number, so any leading zeros survive as sent.
             */
            private String areacode;
            /**
             * image holds an address string; nothing in this bean loads it.
             */
            private String image;

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public String getAreacode() {
                return areacode;
            }

            public void setAreacode(String areacode) {
                this.areacode = areacode;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
