package cn.welbenix.base.model;

import java.util.List;

/**
 * A province and its cities, read from the local city list.
 */
public class LocalCityModel {

    private String province;
    private List<String> city_list;

    public String getProvince() {
        return province;
    }

    public List<String> getCity_list() {
        return city_list;
    }

    @Override
    public String toString() {
        return province;
    }
}
