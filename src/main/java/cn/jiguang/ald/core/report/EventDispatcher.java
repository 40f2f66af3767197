package cn.jiguang.ald.core.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.jiguang.ald.c.a.b;
import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.ProcessUtil;

/**
 * Hands the core's events to the SDKs that share it, as broadcasts to the app's package: an event
 * with its connection handle, a message addressed to another of the app's processes, and the
 * connection's state. Each SDK keeps its tag in the core's preferences under its name.
 */
public final class EventDispatcher {

    private static final String STATE_ACTION = ".CONNECTION_STATE";
    private static final String EXTRA_HANDLE = "connection";
    private static final String EXTRA_STATE = "state";

    private static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    /** Names this process (ServiceConfig.localId), by which messages addressed to it are told apart. */
    public static void init() {
        if (ServiceConfig.localId == null && ServiceConfig.appContext != null) {
            ServiceConfig.localId = ProcessUtil.getProcessName(ServiceConfig.appContext);
        }
    }

    public static void notifyState(Context context, long connHandle, int state) {
        Bundle extras = new Bundle();
        extras.putLong(EXTRA_HANDLE, connHandle);
        extras.putInt(EXTRA_STATE, state);
        DeviceInfo.sendAction(context, context.getPackageName() + STATE_ACTION, extras);
    }

    public static void dispatch(final Context context, final String eventName, long connHandle, Bundle data,
                                Handler handler) {
        final Bundle extras = data == null ? new Bundle() : new Bundle(data);
        extras.putLong(EXTRA_HANDLE, connHandle);
        Runnable send = new Runnable() {
            @Override
            public void run() {
                DeviceInfo.sendAction(context, eventName, extras);
            }
        };
        if (handler != null) {
            handler.post(send);
        } else {
            send.run();
        }
    }

    public static void dispatch(Context context, String target, Bundle data) {
        DeviceInfo.sendAction(context, target, data == null ? new Bundle() : data);
    }

    public static String getSdkTag(String sdkName, String defaultValue) {
        if (ServiceConfig.appContext == null) {
            return defaultValue;
        }
        return b.b(ServiceConfig.appContext, sdkName + "_tag", defaultValue);
    }
}
