// 替身：代替城市选择库的 com.lljjcoder.bean.DistrictBean（区县），字段对应 region.json
package com.lljjcoder.bean;

public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
