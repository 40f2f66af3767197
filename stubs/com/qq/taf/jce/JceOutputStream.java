// Stand-in for the TAF JCE serialization library (com.qq.taf.jce), which no registry serves: writes
// tagged fields. Each field is a head (tag and type; tag < 15 in the high nibble of one byte,
// otherwise 0xF0|type and a tag byte) and its value: whole numbers in the smallest of 1/2/4/8 bytes
// (0 as ZERO), text with a 1- or 4-byte length, byte[] as SIMPLE_LIST, maps and lists as a count
// (tag 0) and their entries (keys tag 0, values tag 1), structs between STRUCT_BEGIN and
// STRUCT_END. Multi-byte values are big-endian.
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

    static final byte BYTE = 0;
    static final byte SHORT = 1;
    static final byte INT = 2;
    static final byte LONG = 3;
    static final byte FLOAT = 4;
    static final byte DOUBLE = 5;
    static final byte STRING1 = 6;
    static final byte STRING4 = 7;
    static final byte MAP = 8;
    static final byte LIST = 9;
    static final byte STRUCT_BEGIN = 10;
    static final byte STRUCT_END = 11;
    static final byte ZERO = 12;
    static final byte SIMPLE_LIST = 13;

    private ByteBuffer buffer;
    private Charset charset = Charset.forName("GBK");

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        buffer = ByteBuffer.allocate(capacity);
    }

    public int setServerEncoding(String encoding) {
        charset = Charset.forName(encoding);
        return 0;
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }

    private void reserve(int n) {
        if (buffer.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + n) * 2);
            bigger.put(buffer.array(), 0, buffer.position());
            buffer = bigger;
        }
    }

    void writeHead(byte type, int tag) {
        reserve(2);
        if (tag < 15) {
            buffer.put((byte) ((tag << 4) | type));
        } else {
            buffer.put((byte) (0xF0 | type));
            buffer.put((byte) tag);
        }
    }

    public void write(boolean value, int tag) {
        write((byte) (value ? 1 : 0), tag);
    }

    public void write(byte value, int tag) {
        write((long) value, tag);
    }

    public void write(short value, int tag) {
        write((long) value, tag);
    }

    public void write(int value, int tag) {
        write((long) value, tag);
    }

    public void write(long value, int tag) {
        reserve(10);
        if (value == 0) {
            writeHead(ZERO, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(BYTE, tag);
            buffer.put((byte) value);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(SHORT, tag);
            buffer.putShort((short) value);
        } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            writeHead(INT, tag);
            buffer.putInt((int) value);
        } else {
            writeHead(LONG, tag);
            buffer.putLong(value);
        }
    }

    public void write(float value, int tag) {
        reserve(6);
        writeHead(FLOAT, tag);
        buffer.putFloat(value);
    }

    public void write(double value, int tag) {
        reserve(10);
        writeHead(DOUBLE, tag);
        buffer.putDouble(value);
    }

    public void write(String value, int tag) {
        byte[] bytes = value.getBytes(charset);
        reserve(bytes.length + 7);
        if (bytes.length <= 255) {
            writeHead(STRING1, tag);
            buffer.put((byte) bytes.length);
        } else {
            writeHead(STRING4, tag);
            buffer.putInt(bytes.length);
        }
        buffer.put(bytes);
    }

    public void write(byte[] value, int tag) {
        reserve(value.length + 8);
        writeHead(SIMPLE_LIST, tag);
        writeHead(BYTE, 0);
        write(value.length, 0);
        reserve(value.length);
        buffer.put(value);
    }

    public void write(JceStruct value, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        value.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    /**
     * A null map throws NullPointerException in this stub, whereas the JCE library writes it as an
     * empty map, with a count of 0 and no entries.
     */
    public <K, V> void write(Map<K, V> value, int tag) {
        writeHead(MAP, tag);
        write(value.size(), 0);
        for (Map.Entry<K, V> e : value.entrySet()) {
            write(e.getKey(), 0);
            write(e.getValue(), 1);
        }
    }

    /**
     * A null collection likewise throws here, while the JCE library writes a count of 0 and
     * nothing after it.
     */
    public <T> void write(Collection<T> value, int tag) {
        writeHead(LIST, tag);
        write(value.size(), 0);
        for (T item : value) {
            write(item, 0);
        }
    }

    /** Writes any value of a supported type. */
    public void write(Object value, int tag) {
        if (value instanceof Byte) {
            write(((Byte) value).byteValue(), tag);
        } else if (value instanceof Boolean) {
            write(((Boolean) value).booleanValue(), tag);
        } else if (value instanceof Short) {
            write(((Short) value).shortValue(), tag);
        } else if (value instanceof Integer) {
            write(((Integer) value).intValue(), tag);
        } else if (value instanceof Long) {
            write(((Long) value).longValue(), tag);
        } else if (value instanceof Float) {
            write(((Float) value).floatValue(), tag);
        } else if (value instanceof Double) {
            write(((Double) value).doubleValue(), tag);
        } else if (value instanceof String) {
            write((String) value, tag);
        } else if (value instanceof byte[]) {
            write((byte[]) value, tag);
        } else if (value instanceof JceStruct) {
            write((JceStruct) value, tag);
        } else if (value instanceof Map) {
            write((Map<?, ?>) value, tag);
        } else if (value instanceof Collection) {
            write((Collection<?>) value, tag);
        } else {
            // The JCE library also writes the other primitive arrays and object arrays as lists,
            // and reports a type it cannot write with JceEncodeException. This stub takes byte[]
            // as its only array type and throws IllegalArgumentException instead.
            throw new IllegalArgumentException("JCE cannot write " + (value == null ? "null" : value.getClass()));
        }
    }
}
