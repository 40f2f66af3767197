/*
 * Maps numeric result codes to short English messages through a static table that the static block
 * fills once at class load. It also builds the text shown for a failed login.
 */
package com.tencent.wns.data;

import android.util.SparseArray;

/**
 * Result codes of the SDK and their messages.
 */
public class Error {

    public static final int WNS_CODE_ACC_INVALID_SESSIONHASH = 1053;

    /**
     * Keyed by int codes. Several codes share one message, for example 1903, 1906 and 1910 all
     * read "ticket expired".
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<String>();

    static {
        MESSAGES.put(0, "success");
        MESSAGES.put(514, "connect timeout");
        MESSAGES.put(515, "read timeout");
        MESSAGES.put(519, "network unavailable");
        MESSAGES.put(520, "service not ready");
        MESSAGES.put(522, "invalid arguments");
        MESSAGES.put(525, "no result");
        MESSAGES.put(526, "package error");
        MESSAGES.put(528, "service timeout");
        MESSAGES.put(532, "sent but the network broke");
        MESSAGES.put(539, "empty answer");
        MESSAGES.put(554, "decrypt failed");
        MESSAGES.put(555, "decompress failed");
        MESSAGES.put(556, "decompressed length wrong");
        MESSAGES.put(562, "connection start failed");
        MESSAGES.put(563, "short command not supported");
        MESSAGES.put(581, "account not found");
        MESSAGES.put(583, "logged out");
        MESSAGES.put(585, "login state expired, log in again");
        MESSAGES.put(601, "invalid answer");
        MESSAGES.put(606, "access token expired");
        MESSAGES.put(1053, "session hash invalid");
        MESSAGES.put(1903, "ticket expired");
        MESSAGES.put(1906, "ticket expired");
        MESSAGES.put(1910, "ticket expired");
        MESSAGES.put(1915, "version not allowed");
    }

    public static String getErrorMessage(int code) {
        String msg = MESSAGES.get(code);
        // A code with no entry falls back to its number, for example 9999 gives "error 9999", so
        // the result is never null.
        return msg == null ? "error " + code : msg;
    }

    /** The message shown for a failed login. */
    public static String getLoginMessage(int code) {
        // For example, 585 yields "login failed: login state expired, log in again".
        return "login failed: " + getErrorMessage(code);
    }
}
