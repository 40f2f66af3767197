/*
 * Loads a native library in the static initializer and exposes its connection and push entry
 * points as static native methods. The library name and the log tag are each rebuilt at class-load
 * time by XORing every char with a key picked by its index modulo 5. Load failures are only
 * logged, so class initialization still completes and an unlinked native method would then throw
 * UnsatisfiedLinkError when called. The long returned by InitConn is the same type as the conn
 * argument that every other connection and push method takes.
 */
package cn.jiguang.service;

import cn.jiguang.d.d_2;

public class Protocol {

    /**
     * Holds the unmasked library name, which is also used as the prefix of the failure log
     * message.
     */
    private static final String libraryName;

    static {
        // strings are XOR-masked with a repeating five-value key
        char[] buf = "".toCharArray();
        int j = 0;
        do {
            int key;
            // The key cycles by position: index 7 gives 7 % 5 = 2 and so key 41, and index 9 falls
            // to the default branch with key 66.
            switch (j % 5) {
                default:
                    key = 66;
                    break;
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 7;
                    break;
            }
            buf[j] = (char) (key ^ buf[j]);
            j++;
        } while (j < buf.length);
        libraryName = new String(buf).intern();

        char[] nameBuf = "".toCharArray();
        int n = 0;
        do {
            int key;
            switch (n % 5) {
                default:
                    key = 66;
                    break;
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 7;
                    break;
            }
            nameBuf[n] = (char) (key ^ nameBuf[n]);
            n++;
        } while (n < nameBuf.length);
        String loadName = new String(nameBuf).intern();

        // A Throwable is caught so that link errors such as UnsatisfiedLinkError are logged with
        // the library name instead of aborting class initialization.
        try {
            System.loadLibrary(loadName);
        } catch (Throwable t) {
            char[] buf2 = "".toCharArray();
            int j2 = 0;
            do {
                int key;
                switch (j2 % 5) {
                    default:
                        key = 66;
                        break;
                    case 0:
                        key = 87;
                        break;
                    case 1:
                        key = 118;
                        break;
                    case 2:
                        key = 41;
                        break;
                    case 3:
                        key = 7;
                        break;
                }
                buf2[j2] = (char) (key ^ buf2[j2]);
                j2++;
            } while (j2 < buf2.length);
            d_2.i(new String(buf2).intern(), libraryName + t);
            t.printStackTrace();
        }
    }

    // comm interface
    public static synchronized native long InitConn();
    /**
     * InitConn and Close are synchronized on the class, so they never overlap each other; the
     * other native calls are not serialized.
     */
    public static synchronized native int Close(long conn);
    public static native int Stop(long conn);
    public static native int SendData(long conn, byte[] nbuf, int buflen);
    public static native int RecvPush(long conn, byte[] buf, int buflen);
    public static native int GetSdkVersion();

    // push interface
    public static native int InitPush(long conn, String appkey, int pt);
    public static native int LogPush(long conn, byte[] hdr, byte[] log, int flag);
}
