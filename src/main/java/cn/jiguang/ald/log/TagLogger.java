/*
 * Supplies BaseLogger's common tag from a string held in the class, fixed once when the class
 * loads.
 */
package cn.jiguang.ald.log;

import cn.jiguang.ald.api.BaseLogger;

public final class TagLogger extends BaseLogger {

    private static final java.lang.String commonTag;

    static {
        // Each character is XORed with one of five keys chosen by its index mod 5, so index 7 uses
        // the case 2 key; the result is then interned.
        char[] decoded = "".toCharArray();
        int n = decoded.length;
        int i = 0;
        do {
            switch (i % 5) {
                case 0:
                    decoded[i] ^= 27;
                    break;
                case 1:
                    decoded[i] ^= 116;
                    break;
                case 2:
                    decoded[i] ^= 17;
                    break;
                case 3:
                    decoded[i] ^= 14;
                    break;
                default:
                    decoded[i] ^= 37;
            }
            i++;
        } while (n > i);
        commonTag = new String(decoded).intern();
    }

    @Override
    public final java.lang.String getCommonTag() {
        return commonTag;
    }
}
