package cn.welbenix.mapgo.model.mine;

public class CityHomeModel {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
