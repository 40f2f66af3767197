package com.tencent.wns.wtlogin;

/**
 * Told when a sign-in task ends, with its result.
 */
public interface WtBaseListener {

    void onTaskComplete(WtBaseTask task, WtBaseResult result);
}
