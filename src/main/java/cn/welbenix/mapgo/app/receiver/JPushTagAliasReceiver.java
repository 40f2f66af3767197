/*
 * Empty subclass of the JPush message receiver, so every callback keeps its inherited behaviour.
 */
package cn.welbenix.mapgo.app.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushTagAliasReceiver extends JPushMessageReceiver {
}
