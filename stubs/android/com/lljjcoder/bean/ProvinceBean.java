// 替身：代替城市选择库的 com.lljjcoder.bean.ProvinceBean（省），字段对应 region.json
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {

    private String id;
    private String name;
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
