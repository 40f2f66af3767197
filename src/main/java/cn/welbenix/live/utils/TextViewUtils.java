package cn.welbenix.live.utils;

/**
 * Text helpers of the live room.
 */
public class TextViewUtils {

    /**
     * Half-width characters to full-width (全角), so that a chat line of mixed Chinese and Latin
     * text wraps evenly: ASCII 33..126 become U+FF01..U+FF5E and a space becomes U+3000.
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}
