// 替身：代替城市选择库的 com.lljjcoder.bean.CityBean（市），字段对应 region.json
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {

    private String id;
    private String name;
    private List<DistrictBean> cityList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return cityList;
    }
}
