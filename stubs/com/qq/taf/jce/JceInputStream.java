// Stand-in for the TAF JCE serialization library (com.qq.taf.jce), which no registry serves: reads
// the tagged fields that JceOutputStream writes. Fields are read in rising tag order; fields of
// lower tags that are not read are skipped, a missing field gives the default value or, when
// required, a JceDecodeException.
package com.qq.taf.jce;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {

    private final ByteBuffer buffer;
    private Charset charset = Charset.forName("GBK");

    public JceInputStream(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    public JceInputStream(byte[] bytes, int position) {
        this(bytes);
        buffer.position(position);
    }

    public int setServerEncoding(String encoding) {
        charset = Charset.forName(encoding);
        return 0;
    }

    /** The type of the next field, consuming its head; its tag goes to tagOut[0]. */
    private byte readHead(int[] tagOut) {
        int b = buffer.get() & 0xFF;
        byte type = (byte) (b & 0x0F);
        int tag = b >> 4;
        if (tag == 15) {
            tag = buffer.get() & 0xFF;
        }
        tagOut[0] = tag;
        return type;
    }

    private int peekTag(byte[] typeOut) {
        int pos = buffer.position();
        int[] tag = new int[1];
        typeOut[0] = readHead(tag);
        buffer.position(pos);
        return tag[0];
    }

    /** Moves to the head of the field with this tag; false (nothing consumed) if there is none. */
    private boolean skipToTag(int tag) {
        try {
            byte[] type = new byte[1];
            while (buffer.hasRemaining()) {
                int t = peekTag(type);
                if (type[0] == JceOutputStream.STRUCT_END || t > tag) {
                    return false;
                }
                if (t == tag) {
                    return true;
                }
                readHead(new int[1]);
                skipField(type[0]);
            }
        } catch (BufferUnderflowException e) {
            throw new JceDecodeException("truncated data while looking for tag " + tag);
        }
        return false;
    }

    private void skipField(byte type) {
        switch (type) {
            case JceOutputStream.BYTE:
                buffer.position(buffer.position() + 1);
                break;
            case JceOutputStream.SHORT:
                buffer.position(buffer.position() + 2);
                break;
            case JceOutputStream.INT:
            case JceOutputStream.FLOAT:
                buffer.position(buffer.position() + 4);
                break;
            case JceOutputStream.LONG:
            case JceOutputStream.DOUBLE:
                buffer.position(buffer.position() + 8);
                break;
            case JceOutputStream.STRING1:
                buffer.position(buffer.position() + (buffer.get() & 0xFF));
                break;
            case JceOutputStream.STRING4:
                buffer.position(buffer.position() + buffer.getInt());
                break;
            case JceOutputStream.MAP: {
                int n = (int) readNumber(0);
                for (int i = 0; i < n * 2; i++) {
                    skipField(readHead(new int[1]));
                }
                break;
            }
            case JceOutputStream.LIST: {
                int n = (int) readNumber(0);
                for (int i = 0; i < n; i++) {
                    skipField(readHead(new int[1]));
                }
                break;
            }
            case JceOutputStream.SIMPLE_LIST: {
                readHead(new int[1]);
                int n = (int) readNumber(0);
                buffer.position(buffer.position() + n);
                break;
            }
            case JceOutputStream.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            case JceOutputStream.STRUCT_END:
            case JceOutputStream.ZERO:
                break;
            default:
                throw new JceDecodeException("unknown JCE type " + type);
        }
    }

    private void skipToStructEnd() {
        while (true) {
            byte type = readHead(new int[1]);
            if (type == JceOutputStream.STRUCT_END) {
                return;
            }
            skipField(type);
        }
    }

    /** Reads a whole number field of this tag (already known to be there). */
    private long readNumber(int tag) {
        if (!skipToTag(tag)) {
            throw new JceDecodeException("missing number tag " + tag);
        }
        byte type = readHead(new int[1]);
        switch (type) {
            case JceOutputStream.ZERO:
                return 0;
            case JceOutputStream.BYTE:
                return buffer.get();
            case JceOutputStream.SHORT:
                return buffer.getShort();
            case JceOutputStream.INT:
                return buffer.getInt();
            case JceOutputStream.LONG:
                return buffer.getLong();
            default:
                throw new JceDecodeException("tag " + tag + " is not a number but type " + type);
        }
    }

    private boolean present(int tag, boolean required) {
        if (skipToTag(tag)) {
            return true;
        }
        if (required) {
            throw new JceDecodeException("required tag " + tag + " not found");
        }
        return false;
    }

    public boolean read(boolean value, int tag, boolean required) {
        return present(tag, required) ? readNumber(tag) != 0 : value;
    }

    /**
     * A wider number under this tag is cut down to a byte here, whereas the library throws a
     * JceDecodeException for any type other than zero or byte; the short and int reads below
     * narrow in the same way, where the library accepts only types up to their own width.
     */
    public byte read(byte value, int tag, boolean required) {
        return present(tag, required) ? (byte) readNumber(tag) : value;
    }

    public short read(short value, int tag, boolean required) {
        return present(tag, required) ? (short) readNumber(tag) : value;
    }

    public int read(int value, int tag, boolean required) {
        return present(tag, required) ? (int) readNumber(tag) : value;
    }

    public long read(long value, int tag, boolean required) {
        return present(tag, required) ? readNumber(tag) : value;
    }

    public float read(float value, int tag, boolean required) {
        if (!present(tag, required)) {
            return value;
        }
        byte type = readHead(new int[1]);
        if (type == JceOutputStream.ZERO) {
            return 0;
        }
        if (type != JceOutputStream.FLOAT) {
            throw new JceDecodeException("tag " + tag + " is not a float");
        }
        return buffer.getFloat();
    }

    public double read(double value, int tag, boolean required) {
        if (!present(tag, required)) {
            return value;
        }
        byte type = readHead(new int[1]);
        switch (type) {
            case JceOutputStream.ZERO:
                return 0;
            case JceOutputStream.FLOAT:
                return buffer.getFloat();
            case JceOutputStream.DOUBLE:
                return buffer.getDouble();
            default:
                throw new JceDecodeException("tag " + tag + " is not a double");
        }
    }

    public String readString(int tag, boolean required) {
        if (!present(tag, required)) {
            return null;
        }
        byte type = readHead(new int[1]);
        int length;
        if (type == JceOutputStream.STRING1) {
            length = buffer.get() & 0xFF;
        } else if (type == JceOutputStream.STRING4) {
            length = buffer.getInt();
        } else {
            throw new JceDecodeException("tag " + tag + " is not a string");
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, charset);
    }

    public String read(String value, int tag, boolean required) {
        String s = readString(tag, required);
        return s == null ? value : s;
    }

    public byte[] read(byte[] value, int tag, boolean required) {
        if (!present(tag, required)) {
            return value;
        }
        byte type = readHead(new int[1]);
        if (type == JceOutputStream.SIMPLE_LIST) {
            readHead(new int[1]);
            byte[] bytes = new byte[(int) readNumber(0)];
            buffer.get(bytes);
            return bytes;
        }
        if (type == JceOutputStream.LIST) {
            byte[] bytes = new byte[(int) readNumber(0)];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) readNumber(0);
            }
            return bytes;
        }
        throw new JceDecodeException("tag " + tag + " is not bytes");
    }

    /** A new struct of the sample's class, read from the field. */
    public JceStruct read(JceStruct sample, int tag, boolean required) {
        if (!present(tag, required)) {
            return null;
        }
        JceStruct struct;
        try {
            struct = sample.getClass().newInstance();
        } catch (Exception e) {
            throw new JceDecodeException("cannot make " + sample.getClass() + ": " + e);
        }
        byte type = readHead(new int[1]);
        if (type != JceOutputStream.STRUCT_BEGIN) {
            throw new JceDecodeException("tag " + tag + " is not a struct");
        }
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }

    /** A map whose keys and values are of the kinds of the sample's first entry. */
    public <K, V> HashMap<K, V> read(Map<K, V> sample, int tag, boolean required) {
        if (!present(tag, required)) {
            return null;
        }
        if (sample == null || sample.isEmpty()) {
            throw new JceDecodeException("map sample without an entry");
        }
        Map.Entry<K, V> proto = sample.entrySet().iterator().next();
        byte type = readHead(new int[1]);
        if (type != JceOutputStream.MAP) {
            throw new JceDecodeException("tag " + tag + " is not a map");
        }
        int n = (int) readNumber(0);
        HashMap<K, V> map = new HashMap<>();
        for (int i = 0; i < n; i++) {
            K key = read(proto.getKey(), 0, true);
            V value = read(proto.getValue(), 1, true);
            map.put(key, value);
        }
        return map;
    }

    /** A list whose items are of the kind of the sample's first item. */
    public <T> List<T> read(List<T> sample, int tag, boolean required) {
        if (!present(tag, required)) {
            return null;
        }
        if (sample == null || sample.isEmpty()) {
            throw new JceDecodeException("list sample without an item");
        }
        byte type = readHead(new int[1]);
        if (type != JceOutputStream.LIST) {
            throw new JceDecodeException("tag " + tag + " is not a list");
        }
        int n = (int) readNumber(0);
        List<T> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(read(sample.get(0), 0, true));
        }
        return list;
    }

    /** Reads a value of the sample's kind. */
    @SuppressWarnings("unchecked")
    public <T> T read(T sample, int tag, boolean required) {
        // Only the kinds listed here can be read, and arrays other than byte[] throw a
        // JceDecodeException, while the generic read of the library also handles arrays such as
        // int[], long[] or String[].
        Object value;
        if (sample instanceof Byte) {
            value = read((byte) 0, tag, required);
        } else if (sample instanceof Boolean) {
            value = read(false, tag, required);
        } else if (sample instanceof Short) {
            value = read((short) 0, tag, required);
        } else if (sample instanceof Integer) {
            value = read(0, tag, required);
        } else if (sample instanceof Long) {
            value = read(0L, tag, required);
        } else if (sample instanceof Float) {
            value = read(0f, tag, required);
        } else if (sample instanceof Double) {
            value = read(0d, tag, required);
        } else if (sample instanceof String) {
            value = readString(tag, required);
        } else if (sample instanceof byte[]) {
            value = read((byte[]) null, tag, required);
        } else if (sample instanceof JceStruct) {
            value = read((JceStruct) sample, tag, required);
        } else if (sample instanceof Map) {
            value = read((Map<Object, Object>) sample, tag, required);
        } else if (sample instanceof List) {
            value = read((List<Object>) sample, tag, required);
        } else {
            throw new JceDecodeException("JCE cannot read " + (sample == null ? "null" : sample.getClass()));
        }
        return (T) value;
    }
}
