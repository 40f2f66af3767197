/*
 * Carries the data for one entry: a title, an image given as a URL string or as an int, a flag for
 * a dot, and a jump URL. Each getter returns what its setter last stored.
 */
package cn.welbenix.mapgo.model.mine;

public class MyMoreModel {
    private String title;
    private String picUrl;
    /**
     * Reads 0 when never set, so an unset value and an explicit 0 look the same.
     */
    private int resDrawable;
    private boolean dotShow;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(int resDrawable) {
        this.resDrawable = resDrawable;
    }

    public boolean isDotShow() {
        return dotShow;
    }

    public void setDotShow(boolean dotShow) {
        this.dotShow = dotShow;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
