package com.tencent.wns.session;

/**
 * Handles the messages posted to a connection's thread.
 */
public interface MsgProc {

    void OnMsgProc(int msg, Object data, int param);
}
