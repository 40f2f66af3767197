/*
 * Holds the mpLabel string and the long userId; userId reads 0 and mpLabel null until set, and the
 * accessors check nothing.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of UserApi.register.
 */
public class RegisterModel {
    private String mpLabel;
    private long userId;

    public String getMpLabel() {
        return mpLabel;
    }

    public void setMpLabel(String mpLabel) {
        this.mpLabel = mpLabel;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
