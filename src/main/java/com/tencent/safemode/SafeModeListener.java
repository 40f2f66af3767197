package com.tencent.safemode;

/**
 * The app's side of safe mode.
 */
public interface SafeModeListener {

    /** The features of the bits are to be restricted. */
    void notifyRestrict(int restrictBit);

    /** A safe-mode event to report. */
    void reportToMM(String name, String items);

    /** This process is to end so that the next start enters safe mode. */
    void exit();
}
