/*
 * onConfigUpdate replaces the whole map at once, so a reader sees either the old map or the new
 * one, never a half-merged one. Keys are lowercased on every write and read.
 */
package com.tencent.wns.config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK's settings: the items of every section of the server's configuration, looked up by name
 * in any case, over the defaults below.
 */
public class Settings {

    /**
     * These keys are already lowercase, because getLong(String) looks them up after lowercasing.
     */
    private static final Map<String, Long> DEFAULTS = new HashMap<String, Long>();

    static {
        DEFAULTS.put("requesttimeout", 60000L);
        DEFAULTS.put("handshaketimeout", 15000L);
        DEFAULTS.put("connecttimeout", 20000L);
        DEFAULTS.put("dnstimeout", 20000L);
        DEFAULTS.put("maxpacketsize", 2L * 1024 * 1024);
        DEFAULTS.put("timeoutretrythreshold", 3L);
        DEFAULTS.put("tcpparallelconncount", 2L);
        DEFAULTS.put("httpparallelconncount", 2L);
        DEFAULTS.put("nonetcpretryinterval", 10L * 60 * 1000);
        DEFAULTS.put("updateoptimumipinterval", 24L * 60 * 60 * 1000);
        DEFAULTS.put("cdnport", 80L);
    }

    private volatile Map<String, Object> values = new HashMap<String, Object>();

    /** Takes every item of every section; a later section wins over an earlier one. */
    public void onConfigUpdate(Map<String, Map<String, Object>> config) {
        if (config == null) {
            return;
        }
        // Starting from a copy of the current map keeps items that the new configuration omits.
        Map<String, Object> merged = new HashMap<String, Object>(values);
        // "Later" means the config map's own iteration order, so which section wins a shared key
        // depends on the map type the caller passes.
        for (Map<String, Object> section : config.values()) {
            if (section == null) {
                continue;
            }
            for (Map.Entry<String, Object> e : section.entrySet()) {
                // Keys that differ only in case collapse into one entry, and the last one written
                // wins.
                merged.put(e.getKey().toLowerCase(Locale.US), e.getValue());
            }
        }
        values = merged;
    }

    public long getLong(String key) {
        Long def = DEFAULTS.get(key.toLowerCase(Locale.US));
        // A key with neither a value nor a default reads as 0. For example,
        // getLong("RequestTimeout") gives 60000 until the configuration sets it.
        return getLong(key, def == null ? 0L : def);
    }

    public long getLong(String key, long defValue) {
        Object value = values.get(key.toLowerCase(Locale.US));
        // Numbers of any type are narrowed to long, so 2.9 reads as 2. Text is trimmed and parsed,
        // and text that is not a whole number gives the default.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public Object getObject(String key, Object defValue) {
        Object value = values.get(key.toLowerCase(Locale.US));
        return value == null ? defValue : value;
    }
}
