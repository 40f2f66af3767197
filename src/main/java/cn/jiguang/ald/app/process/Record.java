/*
 * Holds three strings and a count, each starting empty or zero.
 */
package cn.jiguang.ald.app.process;

final class Record {
    String key;
    String value;
    String note;
    int count;

    Record() {
        this.key = "";
        this.value = "";
        this.note = "";
        this.count = 0;
    }

    @Override
    public final String toString() {
        // A fresh Record prints ",,,0".
        return this.key + "," + this.value + "," + this.note + "," + this.count;
    }
}
