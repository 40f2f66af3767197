package com.tencent.wns.util;

/**
 * Looks at the start of the bytes received: an HTTP answer's header, or a WNS packet.
 */
public class BufferUtil {

    public static boolean isHttpHead(byte[] data) {
        return data != null && data.length >= 4 && data[0] == 'H' && data[1] == 'T' && data[2] == 'T'
                && data[3] == 'P';
    }

    /**
     * One more than the number of bytes of the HTTP header, its blank line included; 0 when the
     * header has not ended yet.
     */
    public static int findHttpHeaderEndFromByte(byte[] data) {
        if (data == null) {
            return 0;
        }
        for (int i = 0; i + 3 < data.length; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n' && data[i + 2] == '\r' && data[i + 3] == '\n') {
                return i + 4 + 1;
            }
        }
        return 0;
    }

    /** "wns" and a zero byte, in any case. */
    public static boolean isWNSHead(byte[] data) {
        return data != null && data.length >= 4 && (data[0] | 0x20) == 'w' && (data[1] | 0x20) == 'n'
                && (data[2] | 0x20) == 's' && data[3] == 0;
    }
}
