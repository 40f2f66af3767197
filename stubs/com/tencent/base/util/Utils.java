// Stand-in for the WNS SDK's base library (com.tencent.base.util.Utils), which no registry serves:
// Bit tests and sets flag bits.
package com.tencent.base.util;

public final class Utils {

    private Utils() {
    }

    public static final class Bit {

        private Bit() {
        }

        public static boolean has(int flags, int bit) {
            return (flags & bit) == bit;
        }

        public static int add(int flags, int bit) {
            return flags | bit;
        }
    }
}
