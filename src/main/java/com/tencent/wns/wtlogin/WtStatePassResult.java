package com.tencent.wns.wtlogin;

/**
 * The end of passing a login state to another app: the account, the app's name, the message, the
 * time and the data passed.
 */
public class WtStatePassResult extends WtBaseResult {

    private String userAccount;
    private byte[] appName;
    private long time;
    private byte[][] data;

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setAppName(byte[] appName) {
        this.appName = appName;
    }

    public void setErrMsg(byte[] errMsg) {
        setErrMsg(errMsg == null ? null : new String(errMsg));
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setData(byte[][] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "[account=" + userAccount + ", app=" + (appName == null ? null : new String(appName))
                + ", time=" + time + ", data=" + (data == null ? 0 : data.length) + "]";
    }
}
