// Stand-in for the WUP attribute map of the TAF JCE library (com.qq.jce.wup.UniAttribute), which no
// registry serves: named values of any JCE-writable kind, encoded as one JCE map of name ->
// (type name -> value bytes), so that get(name) gives back a value of the type that was put (a
// JceStruct by its class). Values of other kinds are kept as their text.
package com.qq.jce.wup;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UniAttribute {

    private HashMap<String, HashMap<String, byte[]>> data = new HashMap<>();
    private String encodeName = "GBK";

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public <T> void put(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("UniAttribute put: null name or value");
        }
        // Any value that is not one of the listed numbers, a string, a byte array or a JceStruct
        // is stored as its text here, so a list or map that is put comes back from get as a
        // String, while the library keeps lists and maps with their element types.
        Object stored = typeName(value) == null ? value.toString() : value;
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encodeName);
        out.write(stored, 0);
        HashMap<String, byte[]> typed = new HashMap<>();
        typed.put(typeName(stored), out.toByteArray());
        data.put(name, typed);
    }

    /** The value put under name, or null if there is none. */
    public Object get(String name) {
        HashMap<String, byte[]> typed = data.get(name);
        if (typed == null || typed.isEmpty()) {
            return null;
        }
        Map.Entry<String, byte[]> entry = typed.entrySet().iterator().next();
        JceInputStream in = new JceInputStream(entry.getValue());
        in.setServerEncoding(encodeName);
        return in.read(sample(entry.getKey()), 0, true);
    }

    public boolean containsKey(String name) {
        return data.containsKey(name);
    }

    public Set<String> getKeySet() {
        return data.keySet();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public int size() {
        return data.size();
    }

    public byte[] encode() {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encodeName);
        out.write(data, 0);
        return out.toByteArray();
    }

    /** Reads the attributes of the bytes; no bytes hold no attributes. */
    public void decode(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            data = new HashMap<>();
            return;
        }
        HashMap<String, byte[]> innerSample = new HashMap<>();
        innerSample.put("", new byte[0]);
        HashMap<String, HashMap<String, byte[]>> sample = new HashMap<>();
        sample.put("", innerSample);
        JceInputStream in = new JceInputStream(buffer);
        in.setServerEncoding(encodeName);
        HashMap<String, HashMap<String, byte[]>> read = in.read(sample, 0, false);
        data = read == null ? new HashMap<>() : read;
    }

    private static String typeName(Object value) {
        if (value instanceof Integer) {
            return "int32";
        }
        if (value instanceof Long) {
            return "int64";
        }
        if (value instanceof Short) {
            return "short";
        }
        if (value instanceof Byte) {
            return "char";
        }
        if (value instanceof Boolean) {
            return "bool";
        }
        if (value instanceof Float) {
            return "float";
        }
        if (value instanceof Double) {
            return "double";
        }
        if (value instanceof String) {
            return "string";
        }
        if (value instanceof byte[]) {
            return "list<char>";
        }
        if (value instanceof JceStruct) {
            return value.getClass().getName();
        }
        return null;
    }

    private static Object sample(String typeName) {
        switch (typeName) {
            case "int32":
                return 0;
            case "int64":
                return 0L;
            case "short":
                return (short) 0;
            case "char":
                return (byte) 0;
            case "bool":
                return false;
            case "float":
                return 0f;
            case "double":
                return 0d;
            case "string":
                return "";
            case "list<char>":
                return new byte[0];
            default:
                try {
                    return Class.forName(typeName).newInstance();
                } catch (Exception e) {
                    throw new JceDecodeException("unknown attribute type " + typeName);
                }
        }
    }
}
