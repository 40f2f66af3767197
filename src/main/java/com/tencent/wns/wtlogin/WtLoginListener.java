/*
 * Adapts the generic task callback to login types; the casts throw ClassCastException for any
 * other task or result type.
 */
package com.tencent.wns.wtlogin;

/**
 * Told when a login task ends.
 */
public abstract class WtLoginListener implements WtBaseListener {

    @Override
    public void onTaskComplete(WtBaseTask task, WtBaseResult result) {
        onWtLoginComplete((WtLoginTask) task, (WtLoginResult) result);
    }

    public abstract void onWtLoginComplete(WtLoginTask task, WtLoginResult result);
}
