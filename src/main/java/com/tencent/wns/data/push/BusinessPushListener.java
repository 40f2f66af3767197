package com.tencent.wns.data.push;

import com.tencent.wns.jce.PUSHAPI.STMsg;

import java.util.ArrayList;

/**
 * Takes the new messages of a business push for an account; answers whether they were taken.
 */
public interface BusinessPushListener {

    boolean notifyListener(long uin, ArrayList<STMsg> messages, byte src);
}
