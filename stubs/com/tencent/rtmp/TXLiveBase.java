// Stand-in for Tencent LiteAV (com.tencent.rtmp): the SDK's global entry.
package com.tencent.rtmp;

public class TXLiveBase {

    public static String getSDKVersionStr() {
        return "9.1.10566";
    }
}
