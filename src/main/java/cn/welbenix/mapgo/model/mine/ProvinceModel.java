/*
 * Pairs a province name with its id, both kept as strings. Any numeric use of the id needs parsing
 * first, and both stay null until set.
 */
package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answer of MineApi.getProvince.
 */
public class ProvinceModel {
    private String provinceName;
    private String provinceId;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
