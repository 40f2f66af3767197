package com.tencent.wns.heartbeat;

/**
 * Which heartbeat scenes send a heartbeat, and which of them start the heartbeat period again.
 */
public abstract class HeartbeatStrategy {

    public abstract boolean canSendHB(byte scene);

    public abstract boolean enableResetHBPeriod(byte scene);
}
