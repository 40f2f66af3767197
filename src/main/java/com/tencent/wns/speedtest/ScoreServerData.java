package com.tencent.wns.speedtest;

import java.io.Serializable;

/**
 * How a server did: its address, its requests and slow requests, recent and in all, and when this
 * was recorded.
 */
public class ScoreServerData implements Serializable {

    public String mServerIP;
    public int mRecentlyRequestNum;
    public int mRecentlySlowRequestNum;
    public int mTotalRequestNum;
    public int mTotalSlowRequestNum;
    private long mTimeStamp;

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return mServerIP + ":" + mRecentlySlowRequestNum + "/" + mRecentlyRequestNum + "," + mTotalSlowRequestNum + "/"
                + mTotalRequestNum;
    }
}
