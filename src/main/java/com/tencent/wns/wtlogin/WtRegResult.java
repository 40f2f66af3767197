package com.tencent.wns.wtlogin;

/**
 * A step of registering an account by mobile: the error, the kind of answer and its message, when
 * to check again and how long in all, the new account and its signature, the mobile, a link and a
 * picture.
 */
public class WtRegResult extends WtBaseResult {

    private int hasError;
    private int type;
    private String msg;
    private int nextChkTime;
    private int totalTime;
    private long uin;
    private byte[] superSig;
    private String mobile;
    private String url;
    private byte[] pic;

    public void setHasError(int hasError) {
        this.hasError = hasError;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextChkTime(int nextChkTime) {
        this.nextChkTime = nextChkTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public void setSuperSig(byte[] superSig) {
        this.superSig = superSig;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return super.toString() + "[hasError=" + hasError + ", type=" + type + ", msg=" + msg + ", uin=" + uin
                + ", next=" + nextChkTime + "/" + totalTime + ", mobile=" + mobile + ", url=" + url + ", sig="
                + (superSig != null) + ", pic=" + (pic != null) + "]";
    }
}
