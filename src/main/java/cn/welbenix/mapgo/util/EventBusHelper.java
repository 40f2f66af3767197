/*
 * Delivers events by name and tag to registered callbacks. subscribe files each callback under a
 * key built by key(), and post copies that key's list and runs every callback in it on the main
 * thread.
 */
package cn.welbenix.mapgo.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按名字（和标签）收发的简单事件：{@link #subscribe} registers a callback under a name and tag,
 * {@link #post} hands the arguments to every callback under that name and tag, on the main thread.
 * A post without a tag reaches the callbacks subscribed with the tag "".
 */
public class EventBusHelper {

    public interface Callback {
        void onEvent(Object[] args);
    }

    private static final Map<String, List<Callback>> subscribers = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBusHelper() {
    }

    public static void subscribe(String name, String tag, Callback callback) {
        if (callback == null) {
            return;
        }
        synchronized (subscribers) {
            List<Callback> list = subscribers.get(key(name, tag));
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(key(name, tag), list);
            }
            // A callback already filed under this key is not added again, so it is called once for
            // each post.
            if (!list.contains(callback)) {
                list.add(callback);
            }
        }
    }

    public static void post(String name, String tag, Object... args) {
        final List<Callback> targets;
        synchronized (subscribers) {
            List<Callback> list = subscribers.get(key(name, tag));
            if (list == null || list.isEmpty()) {
                return;
            }
            // The copy lets delivery run outside the lock, so a callback may subscribe while it is
            // being called without changing the list being walked.
            targets = new ArrayList<>(list);
        }
        final Object[] data = args == null ? new Object[0] : args;
        Runnable deliver = () -> {
            for (Callback callback : targets) {
                callback.onEvent(data);
            }
        };
        // On the main thread, delivery finishes before post returns. From other threads it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }

    /**
     * A String second argument picks the tagged overload instead, so post("a", "b") sends no
     * arguments under tag "b".
     */
    public static void post(String name, Object... args) {
        post(name, "", args);
    }

    /**
     * A null tag counts as empty: key("chat", null) and key("chat", "") both give "chat#".
     */
    private static String key(String name, String tag) {
        return name + "#" + (tag == null ? "" : tag);
    }
}
