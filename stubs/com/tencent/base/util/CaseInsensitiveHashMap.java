// Stand-in for the WNS SDK's base library (com.tencent.base.util), which no registry serves: a
// HashMap whose String keys ignore case; transform copies a two-level config map into such maps.
package com.tencent.base.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CaseInsensitiveHashMap<V> extends HashMap<String, V> {

    private static String fold(Object key) {
        return key == null ? null : key.toString().toLowerCase(Locale.US);
    }

    @Override
    public V put(String key, V value) {
        return super.put(fold(key), value);
    }

    @Override
    public V get(Object key) {
        return super.get(fold(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(fold(key));
    }

    @Override
    public V remove(Object key) {
        return super.remove(fold(key));
    }

    @Override
    public void putAll(Map<? extends String, ? extends V> map) {
        for (Map.Entry<? extends String, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    public static Map<String, Map<String, Object>> transform(Map<String, Map<String, Object>> map) {
        if (map == null) {
            return null;
        }
        Map<String, Map<String, Object>> result = new CaseInsensitiveHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : map.entrySet()) {
            Map<String, Object> inner = null;
            if (e.getValue() != null) {
                inner = new CaseInsensitiveHashMap<>();
                inner.putAll(e.getValue());
            }
            result.put(e.getKey(), inner);
        }
        return result;
    }
}
