package com.tencent.safemode;

/**
 * What the app tells safe mode: crashes, and what the user chose on the safe-mode screen.
 */
public interface ISafeMode {

    /** A crash at a time since the app's start (logicTime) and on the clock (systemTime). */
    int crashInc(long logicTime, long systemTime, SafeModeConst.CrashType type);

    int crashInc(long systemTime, SafeModeConst.CrashType type);

    /** The user cleared the items of the tag. */
    void autoClearNotify(int tag);

    /** The user asked to repair the items of the tag. */
    void oneKeyRecoveryNotify(int tag);

    /** The user chose to install the app again. */
    void updateNotify();

    /** Where the app can be downloaded again. */
    String getUpdateUrl();
}
