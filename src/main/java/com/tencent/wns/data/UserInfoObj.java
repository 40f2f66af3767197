/*
 * Writes a third-party profile as seven comma-separated fields in a fixed order: nickname, gender,
 * city, province, country, logo, then the closed flag. Both parse methods split on commas and
 * return null for text that does not give exactly seven parts.
 */
package com.tencent.wns.data;

import android.util.Base64;

import java.io.Serializable;

/**
 * Profile of a third-party account. The plain format joins the fields with commas; the safe format
 * encodes each field first, so that the record may sit inside other separated text.
 */
public class UserInfoObj implements Serializable {

    private String nickName;
    private String gender;
    private String city;
    private String province;
    private String country;
    private String logo;
    private boolean closed;

    /**
     * Each non-null field becomes unpadded, URL-safe Base64 on one line, which contains no comma.
     * A null field becomes an empty part. Seven parts always come out, because closed is always
     * written as "true" or "false".
     */
    public String toSafeFormatedStr() {
        StringBuilder sb = new StringBuilder();
        for (String field : fields()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            // getBytes here and new String in fromSafeFormatedStr both use the platform default
            // charset.
            sb.append(field == null ? "" : Base64.encodeToString(field.getBytes(),
                    Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING));
        }
        return sb.toString();
    }

    public static UserInfoObj fromSafeFormatedStr(String text) {
        String[] parts = split(text);
        if (parts == null) {
            return null;
        }
        for (int i = 0; i < parts.length; i++) {
            // An empty part decodes to null. An empty-string field also encodes to an empty part,
            // so it comes back as null, not "".
            parts[i] = parts[i].length() == 0 ? null
                    : new String(Base64.decode(parts[i], Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING));
        }
        return fromFields(parts);
    }

    /**
     * No decoding happens here. A field holding a comma changes the part count and makes the parse
     * return null, and empty parts stay empty strings.
     */
    public static UserInfoObj fromFormatedStr(String text) {
        String[] parts = split(text);
        return parts == null ? null : fromFields(parts);
    }

    private String[] fields() {
        // closed goes last as "true" or "false". fromFields reads it back by exact match, so any
        // other text gives false.
        return new String[]{nickName, gender, city, province, country, logo, String.valueOf(closed)};
    }

    private static String[] split(String text) {
        if (text == null) {
            return null;
        }
        // The -1 limit keeps trailing empty parts. Without it, "a,,,,,," would split into one part
        // and be rejected.
        String[] parts = text.split(",", -1);
        return parts.length == 7 ? parts : null;
    }

    private static UserInfoObj fromFields(String[] f) {
        UserInfoObj obj = new UserInfoObj();
        obj.nickName = f[0];
        obj.gender = f[1];
        obj.city = f[2];
        obj.province = f[3];
        obj.country = f[4];
        obj.logo = f[5];
        obj.closed = "true".equals(f[6]);
        return obj;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public String toString() {
        // Leaves out logo.
        return "UserInfoObj[nick=" + nickName + ", gender=" + gender + ", city=" + city + ", province=" + province
                + ", country=" + country + ", closed=" + closed + "]";
    }
}
