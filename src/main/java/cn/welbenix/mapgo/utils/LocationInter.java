/*
 * Callback through which a caller receives a changed city name and address.
 */
package cn.welbenix.mapgo.utils;

public interface LocationInter {
    void setChangeLocation(String city, String address);
}
