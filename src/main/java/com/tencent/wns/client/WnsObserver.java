/*
 * Routes each notification from an Observable to one typed callback, chosen by the message's what.
 * A subclass registers as an Observer and implements the callbacks. Data that is not a Message is
 * ignored, and any event number without its own case goes to onOtherEvent with the whole message.
 */
package com.tencent.wns.client;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The app's listener of the WNS service's events. Each event is a Message: what is the event, arg1
 * and arg2 its numbers, the data Bundle its texts ("uin", "msg", "title", "content") and obj the
 * configuration of a config update.
 */
public abstract class WnsObserver implements Observer {

    /**
     * Each value is a case label in update, so two equal values would not compile, and changing
     * one sends that event to onOtherEvent or to another callback.
     */
    public static final int EVENT_CONFIG_UPDATE = 1;
    public static final int EVENT_SERVICE_CONNECTED = 2;
    public static final int EVENT_ONLINE_STATE = 3;
    public static final int EVENT_SUICIDE_TIME = 4;
    public static final int EVENT_EXP_VERSION_LIMIT = 5;
    public static final int EVENT_INTERNAL_ERROR = 6;
    public static final int EVENT_AUTH_FAILED = 7;
    public static final int EVENT_SERVER_LOGIN_SUCC = 8;
    public static final int EVENT_SERVER_STATE = 9;
    public static final int EVENT_SERVER_LOGIN_FAILED = 10;
    public static final int EVENT_HEARTBEAT = 11;

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object data) {
        if (!(data instanceof Message)) {
            return;
        }
        Message msg = (Message) data;
        // getData() returns an empty Bundle rather than null when none was set, so the getLong and
        // getString reads below give 0 or null for missing keys.
        Bundle b = msg.getData();
        switch (msg.what) {
            case EVENT_CONFIG_UPDATE:
                // A config update whose obj is not a Map is dropped without any callback. The cast
                // of its entries is unchecked, so a map with entries of other types fails only
                // where the callback uses them.
                if (msg.obj instanceof Map) {
                    onConfigUpdate((Map<String, Map<String, Object>>) msg.obj);
                }
                break;
            case EVENT_SERVICE_CONNECTED:
                onServiceConnected(b.getLong("uin"));
                break;
            case EVENT_ONLINE_STATE:
                onlineStateUpdate();
                break;
            case EVENT_SUICIDE_TIME:
                onSuicideTime(msg.arg1);
                break;
            case EVENT_EXP_VERSION_LIMIT:
                onExpVersionLimit(msg.arg1, b.getString("title"), b.getString("content"));
                break;
            case EVENT_INTERNAL_ERROR:
                onInternalError(msg.arg1, b.getString("msg"));
                break;
            case EVENT_AUTH_FAILED:
                // The text comes first and arg1 second here, the reverse of onInternalError's
                // order.
                onAuthFailed(b.getString("msg"), msg.arg1);
                break;
            case EVENT_SERVER_LOGIN_SUCC:
                // arg1 is passed on as the app id.
                onServerLoginSucc(b.getLong("uin"), msg.arg1);
                break;
            case EVENT_SERVER_STATE:
                // arg1 is passed as the state and arg2 as the app id.
                onServerStateUpdate(msg.arg1, msg.arg2);
                break;
            case EVENT_SERVER_LOGIN_FAILED:
                onServerLoginFailed(b.getLong("uin"), msg.arg1, b.getString("msg"));
                break;
            case EVENT_HEARTBEAT:
                // The heartbeat time comes from the Bundle key "time", and is 0 when that key is
                // absent.
                onWnsHeartbeat(msg.arg1, b.getLong("time"));
                break;
            default:
                onOtherEvent(msg);
        }
    }

    public abstract void onConfigUpdate(Map<String, Map<String, Object>> configMap);

    public abstract void onServiceConnected(long uin);

    public abstract void onAuthFailed(String info, int type);

    public abstract void onlineStateUpdate();

    public abstract void onOtherEvent(Message message);

    public abstract void onExpVersionLimit(int code, String title, String content);

    public abstract void onInternalError(int code, String desc);

    public abstract void onSuicideTime(int stopTime);

    public abstract void onServerLoginSucc(long uin, int appId);

    public abstract void onServerStateUpdate(int state, int appId);

    public abstract void onServerLoginFailed(long uin, int retCode, String msg);

    public abstract void onWnsHeartbeat(int errcode, long time);
}
