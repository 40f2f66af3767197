/*
 * Holds one video category: a numeric id and its name, set through plain accessors with no checks.
 * The id starts at 0 and the name at null.
 */
package com.example.social.model;

/**
 * Read by fastjson from the answer of SocialVideoApi.getCategoryList.
 */
public class VideoCategoryModel {
    private long categoryId;
    private String categoryName;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
