/*
 * Bean for one city: a code, a name and coordinates, set through the setters after the empty
 * constructor or all at once through the four-argument one.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of SquareApi.getHotCity.
 */
public class CityModel {
    private double longitude;
    private double latitude;
    private String cityCode;
    private String cityName;

    public CityModel() {
    }

    /**
     * Arguments run latitude then longitude, the reverse of the field declaration order; both are
     * double, so swapping them compiles and silently misplaces the city.
     */
    public CityModel(String cityCode, String cityName, double latitude, double longitude) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
