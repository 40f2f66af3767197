/*
 * Holds one place as a serializable bean: a latitude and longitude point, a city code and name, a
 * poi and an address text, plus a map level and a thumbnail path. The six-argument constructor
 * fills every field except mapLevel and thumbPath, which stay 0 and null until their setters run.
 * The no-argument constructor leaves all fields at their defaults, so latitude and longitude read
 * 0.0 rather than absent.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;

public class MapgoGeoModel implements Serializable {
    /**
     * Fixed at 1 so serialized copies keep loading after compatible field changes; change it only
     * when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 1L;

    private String poi;
    private String address;
    private double latitude;
    private double longitude;
    private int mapLevel;
    private String thumbPath;
    private String cityCode;
    private String cityName;

    public MapgoGeoModel() {
    }

    public MapgoGeoModel(double latitude, double longitude, String cityCode, String cityName, String poi, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.poi = poi;
        this.address = address;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMapLevel() {
        return mapLevel;
    }

    public void setMapLevel(int mapLevel) {
        this.mapLevel = mapLevel;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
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
