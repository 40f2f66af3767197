package com.tencent.wns.ipc;

import com.tencent.wns.data.PushData;

/**
 * Kinds of pushes.
 */
public class PushUtil {

    /** Flag bit 2 marks a push broadcast to every client. */
    public static boolean isBroadcastPush(PushData push) {
        return push != null && (push.getFlag() & 2) != 0;
    }
}
