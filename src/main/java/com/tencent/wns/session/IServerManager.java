package com.tencent.wns.session;

/**
 * Chooses the access servers to try: a first batch, then one more for each that fails.
 */
public abstract class IServerManager {

    /** The first servers to try. */
    public abstract ServerProfile[] reset(boolean isBackground);

    /** The servers to try after this one failed with the code; null or empty when none is left. */
    public abstract ServerProfile[] getNext(ServerProfile failed, int resultCode);

    /** Remembers a server that worked; answers whether it was kept. */
    public abstract boolean save(ServerProfile succeeded);

    /** Whether this manager has servers for the current network. */
    public abstract boolean isSupport();

    /** Whether the servers should be chosen again though the session works. */
    public abstract boolean isNeedReset();
}
