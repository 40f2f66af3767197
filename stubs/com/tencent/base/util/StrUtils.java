// Stand-in for the WNS SDK's base library (com.tencent.base.util.StrUtils), which no registry
// serves: text helpers.
package com.tencent.base.util;

public final class StrUtils {

    private StrUtils() {
    }

    /** Whether the text is null, empty or only blanks. */
    public static boolean isTextEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
