package cn.welbenix.base.model;

/**
 * Reply to the web page's city request across the JS bridge, in the bridge's answer envelope.
 */
public class DiscoverCityModel {

    private int code = 1000;
    private String msg = "";
    private CityModel data;

    public void setData(CityModel data) {
        this.data = data;
    }

    public CityModel getData() {
        return data;
    }

    /**
     * A city by name and code.
     */
    public static class CityModel {

        private String cityName;
        private String cityCode;

        public CityModel(String cityName, String cityCode) {
            this.cityName = cityName;
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
