// 替身：代替城市选择库的 com.lljjcoder.citywheel.CityConfig：默认选中的省市区、各列是否循环
package com.lljjcoder.citywheel;

public class CityConfig {

    private final String province;
    private final String city;
    private final String district;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private final boolean districtCyclic;

    private CityConfig(Builder builder) {
        province = builder.province;
        city = builder.city;
        district = builder.district;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public static class Builder {
        private String province;
        private String city;
        private String district;
        /**
         * Unset cyclic flags stay false in this stub, unlike the city picker library, whose
         * builder starts with all three columns cyclic, so calling code must set them to true
         * itself to match.
         */
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
