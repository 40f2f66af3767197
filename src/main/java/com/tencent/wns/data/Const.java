package com.tencent.wns.data;

/**
 * Names the SDK shares between its parts.
 */
public class Const {

    /** The kind of business the client runs, which picks its heartbeat strategy. */
    public enum BusinessType {
        IM, SIMPLE
    }

    public static class Push {
        /** Local broadcast sent when new pushes reach the main process. */
        public static final String BROADCASTER_WNS_RECV_PUSH = "com.tencent.wns.action.RECV_PUSH";
        /** Local broadcast sent when another app wakes the push channel. */
        public static final String BROADCASTER_WNS_RECV_PUSH_ACT = "com.tencent.wns.action.RECV_PUSH_ACT";
    }

    /** Marks the tasks of the sign-in SDK. */
    public interface WtLogin {
    }
}
