/*
 * Holds one user's last known position: coordinates, country, province, city and area names and
 * codes, a street address and a time. LocationInfoDao maps it to a table column for column. The
 * full constructor is the one LocationInfoDao.readEntity calls, with its arguments in column
 * order. The no-argument constructor lets callers fill the fields through setters.
 */
package cn.welbenix.mapgo.dao;

/**
 * 当前位置表: the last location of each user.
 */
public class LocationInfo {

    /**
     * Boxed so it can be null before insert; the database then assigns a row id, which the DAO
     * writes back here.
     */
    private Long id;

    /**
     * Unique in the table, so each user keeps one row that insertOrReplace overwrites.
     */
    private String userId;

    /**
     * A primitive, so never null: it is stored in a NOT NULL column, and an unset value reads back
     * as 0.0.
     */
    private double longitude;

    private double latitude;

    /**
     * The text fields may be null; the DAO leaves null fields unbound, stores them as SQL NULL and
     * reads NULL back as null.
     */
    private String countryName;

    private String cityCode;

    private String provinceName;

    private String cityName;

    private String areaCode;

    private String areaName;

    private String locationAddress;

    /**
     * Stored as text exactly as given; no format is checked here.
     */
    private String locationTime;

    /**
     * The argument order matches the table's column order, which readEntity relies on.
     */
    public LocationInfo(Long id, String userId, double longitude, double latitude, String countryName, String cityCode, String provinceName, String cityName, String areaCode, String areaName, String locationAddress, String locationTime) {
        this.id = id;
        this.userId = userId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.countryName = countryName;
        this.cityCode = cityCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.locationAddress = locationAddress;
        this.locationTime = locationTime;
    }

    public LocationInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }
}
