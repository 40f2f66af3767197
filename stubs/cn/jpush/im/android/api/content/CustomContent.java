/*
 * Replaces cn.jpush.im.android.api.content.CustomContent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/** Stand-in for JMessage's CustomContent: a message made only of named values. */
public class CustomContent extends MessageContent {
    private final Map<String, String> stringValues = new HashMap<>();
    private final Map<String, Number> numberValues = new HashMap<>();
    private final Map<String, Boolean> booleanValues = new HashMap<>();

    public void setStringValue(String key, String value) {
        stringValues.put(key, value);
    }

    public void setNumberValue(String key, Number value) {
        numberValues.put(key, value);
    }

    public void setBooleanValue(String key, Boolean value) {
        booleanValues.put(key, value);
    }

    public String getStringValue(String key) {
        return stringValues.get(key);
    }

    public Number getNumberValue(String key) {
        return numberValues.get(key);
    }

    public Boolean getBooleanValue(String key) {
        return booleanValues.get(key);
    }

    public Map<String, String> getAllStringValues() {
        return new HashMap<>(stringValues);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
