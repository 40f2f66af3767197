/*
 * Replaces cn.jpush.im.android.api.content.MessageContent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage's MessageContent: the body of a message, with string extras that travel
 * with it.
 */
public abstract class MessageContent {
    protected final Map<String, String> extras = new HashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getStringExtra(String key) {
        return extras.get(key);
    }

    public void setExtras(Map<String, String> values) {
        if (values != null) {
            extras.putAll(values);
        }
    }

    public Map<String, String> getStringExtras() {
        return new HashMap<>(extras);
    }
}
