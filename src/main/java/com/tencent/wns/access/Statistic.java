package com.tencent.wns.access;

import java.util.Map;
import java.util.TreeMap;

/**
 * One access record: numbered fields (9 uin, 10 command, 11 result code, 12 time cost, 13 and 14
 * sizes, 15 server ip, 16 port, 17 detail, 18 sequence), in key order when written out.
 */
public class Statistic {

    private final Map<Integer, String> values = new TreeMap<Integer, String>();

    public void setValue(int key, Object value) {
        values.put(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, String> e : values.entrySet()) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
