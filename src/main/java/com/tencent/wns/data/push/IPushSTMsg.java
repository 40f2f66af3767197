package com.tencent.wns.data.push;

import com.tencent.wns.jce.PUSHAPI.STMsg;

/**
 * Handles a message of a business push that carries an internal tag.
 */
public interface IPushSTMsg {

    void handleSTMsg(STMsg msg, long uin);
}
