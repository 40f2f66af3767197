/*
 * Holds an int status with a content text and a url; status reads 0 and the strings null until
 * set, and no accessor checks or converts its value.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of MainApi.getAppInfo.
 */
public class UpdataAppModel {
    private int status;
    private String content;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
