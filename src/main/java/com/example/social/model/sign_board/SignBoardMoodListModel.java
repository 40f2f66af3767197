/*
 * One selectable mood: an id, a display name and two image addresses. The supplementary-signature
 * dialog shows url as the icon and getName as the label, and sends getId when the mood is tapped.
 */
package com.example.social.model.sign_board;

/**
 * Read by fastjson from the answer of SignBoardApi.getSignBoardMoodListModel.
 */
public class SignBoardMoodListModel {
    /**
     * The dialog does not read this field; it loads only url.
     */
    private String highUrl;
    private String id;
    private String url;
    private String name;

    public String getHighUrl() {
        return highUrl;
    }

    public void setHighUrl(String highUrl) {
        this.highUrl = highUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
