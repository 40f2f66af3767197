/*
 * Replaces cn.jpush.im.android.eventbus.EventBus of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the event bus bundled with JMessage (cn.jpush.im.android.eventbus): subscribers
 * declare public one-argument methods named onEvent (run on the posting thread) or
 * onEventMainThread (run on the main thread); a posted event reaches every method whose
 * parameter type accepts it.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        // Registering the same subscriber twice is silently ignored here, unlike greenrobot
        // EventBus 2, which the bundled bus follows and which throws for a subscriber already
        // registered.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        for (final Object subscriber : subscribers) {
            for (final Method method : handlersFor(subscriber.getClass(), event.getClass())) {
                if (method.getName().equals("onEventMainThread")
                        && Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (subscribers.contains(subscriber)) {
                                invoke(method, subscriber, event);
                            }
                        }
                    });
                } else {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static List<Method> handlersFor(Class<?> subscriberType, Class<?> eventType) {
        List<Method> found = new ArrayList<>();
        for (Class<?> c = subscriberType; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                String name = m.getName();
                if ((name.equals("onEvent") || name.equals("onEventMainThread"))
                        && Modifier.isPublic(m.getModifiers())
                        && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0].isAssignableFrom(eventType)
                        && !overridden(found, m)) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    private static boolean overridden(List<Method> found, Method m) {
        for (Method f : found) {
            if (f.getName().equals(m.getName()) && f.getParameterTypes()[0] == m.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // A subscriber's exception goes back to the poster here, whereas greenrobot EventBus 2
            // by default logs it and posts a SubscriberExceptionEvent instead.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
