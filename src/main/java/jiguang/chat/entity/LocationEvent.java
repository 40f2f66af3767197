package jiguang.chat.entity;

/** A location message was tapped: its point, description and place name, to show on a map. */
public class LocationEvent {
    private final double latitude;
    private final double longitude;
    private final String locDesc;
    private final String poi;

    public LocationEvent(double latitude, double longitude, String locDesc, String poi) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locDesc = locDesc;
        this.poi = poi;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocDesc() {
        return locDesc;
    }

    public String getPoi() {
        return poi;
    }
}
