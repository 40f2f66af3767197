// Stand-in for the WNS SDK's base library (com.tencent.base.os.Native), which no registry serves:
// loads the SDK's native libraries. This build ships none, so preparing one answers false unless
// the library can be loaded from the system; the code that asks goes on without it.
package com.tencent.base.os;

import android.util.Log;

public final class Native {

    public static class NativeException extends RuntimeException {
        public NativeException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private Native() {
    }

    /** Loads the libraries; false when one of them is not available. */
    public static boolean prepareLibForBuild(String... names) {
        boolean all = true;
        for (String name : names) {
            try {
                System.loadLibrary(name);
            } catch (Throwable e) {
                Log.w("Native", "native library " + name + " is not available: " + e);
                all = false;
            }
        }
        return all;
    }
}
