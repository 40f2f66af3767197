/*
 * Holds one place with a name, an address text and its longitude and latitude, behind plain
 * accessors. The fields list longitude before latitude, the reverse of the MapgoGeoModel
 * constructor order, so take care when copying between the two.
 */
package cn.welbenix.mapgo.model;

public class SearchAddressModel {
    private double longitude;
    private double latitude;
    private String name;
    private String address;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
