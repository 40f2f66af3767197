package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answer of MineApi.getCity.
 */
public class CityHomeModel {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
