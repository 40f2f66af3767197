// Stand-in for the WNS SDK's base library (com.tencent.base.util.ExceptionUtil), which no registry
// serves: an exception that records where it was made, for logging.
package com.tencent.base.util;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static Exception here(String message) {
        return new Exception(message);
    }
}
