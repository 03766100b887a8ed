/*
 * Three-level address data: a province name, its cities, and for each city a list of area names.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class JsonBean {
    private String name;
    private List<CityListBean> cityList;

    /**
     * The province name shown in the address picker.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * A city's area list, like the province's city list, is null when unfilled, so check it before
     * iterating.
     */
    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
