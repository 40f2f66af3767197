/*
 * Replaces cn.jpush.im.android.api.content.LocationContent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/** Stand-in for JMessage's LocationContent: a point, its map scale and its address. */
public class LocationContent extends MessageContent {
    private final double latitude;
    private final double longitude;
    private final int scale;
    private final String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.address = address;
    }

    public Number getLatitude() {
        return latitude;
    }

    public Number getLongitude() {
        return longitude;
    }

    public Number getScale() {
        return scale;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.location;
    }
}
