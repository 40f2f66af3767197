package com.tencent.safemode;

/**
 * Kinds of crash and the scenes that send the app into safe mode.
 */
public class SafeModeConst {

    public enum CrashType {
        JAVA_CRASH, NATIVE_CRASH
    }

    public enum SafeModeScene {
        START_CRASH_JAVA, START_CRASH_NATIVE, NORMAL_CRASH, DB_FAIL, LOGIN_FAIL, UNKNOWN
    }
}
