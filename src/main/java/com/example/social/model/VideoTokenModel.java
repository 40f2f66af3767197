/*
 * Holds what an upload needs from the server: a request id, an upload address, an upload auth
 * string and the video id. The video id is a String here, while HomePageItemAtNbRdModel keeps
 * videoId as a long, and nothing converts between them.
 */
package com.example.social.model;

/**
 * Read by fastjson from the answers of SocialVideoApi.getAtah, SocialVideoApi.getVideoToken,
 * SocialVideoApi.refreshVideoToken.
 */
public class VideoTokenModel {
    private long requestId;
    private String uploadAddress;
    private String uploadAuth;
    private String videoId;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
