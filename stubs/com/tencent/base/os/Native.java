// Stand-in for the WNS SDK's base library (com.tencent.base.os.Native), which no registry serves:
// loads the SDK's native libraries. This build ships none, so preparing one fails with
// NativeException unless the library can be loaded from the system.
package com.tencent.base.os;

public final class Native {

    public static class NativeException extends Exception {
        public NativeException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private Native() {
    }

    public static void prepareLibForBuild(String... names) throws NativeException {
        for (String name : names) {
            try {
                System.loadLibrary(name);
            } catch (Throwable e) {
                throw new NativeException("native library " + name + " is not available", e);
            }
        }
    }
}
