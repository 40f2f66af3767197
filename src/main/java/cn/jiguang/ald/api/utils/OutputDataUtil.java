package cn.jiguang.ald.api.utils;

/**
 * Writes a packet to the push server: unsigned big-endian numbers and byte strings into a buffer
 * of a fixed capacity.
 */
public final class OutputDataUtil {

    private final byte[] buffer;
    private int position;

    public OutputDataUtil(int capacity) {
        this.buffer = new byte[capacity];
    }

    private void writeNumber(long value, int bytes, int at) {
        for (int i = bytes - 1; i >= 0; i--) {
            buffer[at + i] = (byte) value;
            value >>>= 8;
        }
    }

    public final void writeU8(int value) {
        writeNumber(value, 1, position);
        position += 1;
    }

    public final void writeU16(int value) {
        writeNumber(value, 2, position);
        position += 2;
    }

    public final void writeU16At(int value, int at) {
        writeNumber(value, 2, at);
    }

    public final void writeU32(long value) {
        writeNumber(value, 4, position);
        position += 4;
    }

    public final void writeU64(long value) {
        writeNumber(value, 8, position);
        position += 8;
    }

    public final void writeByteArray(byte[] bytes) {
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /** The bytes preceded by their length as a U16. */
    public final void writeByteArrayincludeLength(byte[] bytes) {
        writeU16(bytes.length);
        writeByteArray(bytes);
    }

    /** The number of bytes written so far. */
    public final int current() {
        return position;
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[position];
        System.arraycopy(buffer, 0, bytes, 0, position);
        return bytes;
    }
}
