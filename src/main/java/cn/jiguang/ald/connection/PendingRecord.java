package cn.jiguang.ald.connection;

/**
 * A packet that an SDK sends over the connection, kept until the server answers it: its bytes, the
 * key its answer comes back under, and how it is sent.
 */
final class PendingRecord {
    final byte[] data;
    final String key;
    final int method;

    PendingRecord(byte[] data, String key, int method) {
        this.data = data;
        this.key = key;
        this.method = method;
    }
}
