package com.tencent.wns.util;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.wns.debug.WnsLog;

/**
 * Encodes the protocol's JCE structures to the bytes a packet carries (the fields under their
 * tags, UTF-8 text) and decodes them back. A failure gives null and is kept for getLastError().
 */
public class WupTool {

    private static final String TAG = "WupTool";
    private static volatile String lastError = "";

    public static byte[] encodeWup(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    public static <T extends JceStruct> T decodeWup(Class<T> type, byte[] data) {
        if (type == null || data == null) {
            return null;
        }
        try {
            T struct = type.newInstance();
            JceInputStream in = new JceInputStream(data);
            in.setServerEncoding("UTF-8");
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            lastError = type.getSimpleName() + ": " + e;
            WnsLog.e(TAG, "decode failed " + lastError);
            return null;
        }
    }

    public static String getLastError() {
        return lastError;
    }
}
