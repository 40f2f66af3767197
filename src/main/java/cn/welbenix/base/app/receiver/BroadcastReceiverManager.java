/*
 * Holds the logout broadcast action string as a shared static constant.
 */
package cn.welbenix.base.app.receiver;

/**
 * 类描述： 广播 管理
 */
public class BroadcastReceiverManager {
    public static final String ACTION_LOGOUT = "cn.welbenix.mapgo.action.logout";

}
