/*
 * Holds one theme as parsed: a name, a numeric id and a nested Picture that carries only an image
 * url. picture starts null, so getPicture().getUrl() needs a null check for a theme sent without
 * one.
 */
package com.example.social.model;

/**
 * Read by fastjson from the answer of HomePageApi.getHomePageThemeList.
 */
public class HomePageThemeListModel {
    private String name;
    private long id;
    private Picture picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public static class Picture {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
