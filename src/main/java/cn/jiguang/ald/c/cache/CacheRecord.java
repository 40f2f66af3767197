/*
 * Holds one mutable record of string identifiers and integer counters, with a start time, end time
 * and duration, and renders it as text. The static block fills a table of eleven label strings
 * once, when the class loads. toString later interleaves those labels with the fields, and class
 * initialization makes the table complete before any record can be printed. Fields change only
 * through the setters and are read back through the getters. Nothing here checks that the counters
 * or times agree with each other.
 */
package cn.jiguang.ald.c.cache;

public final class CacheRecord {
    /**
     * Label table read only by toString, which uses all eleven slots in the order 6, 4, 7, 0, 10,
     * 2, 5, 9, 8, 3, 1.
     */
    private static final String[] strings;
    private int count;
    private String name;
    private String appKey;
    private String version;
    private String channel;
    private String deviceId;
    private int successCount;
    private int failCount;
    private int startTime;
    private int endTime;
    private int duration;

    // XOR-decodes the string table
    static {
        // Each pass of the outer loop turns the current encoded text into one string. Step starts
        // at -1, so the default branch stores slot 0 first. Steps 0 to 8 then store slots 1 to 9,
        // and step 9 stores slot 10 and publishes the array.
        String[] decoded = new String[11];
        String encoded = "";
        int step = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            // A text of one character starts the XOR pass at once. Longer text first reaches the
            // done-check below, which fails at position 0 and sets pending, so the XOR pass runs
            // next.
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key cycles with the character index modulo 5. For example, index 7
                        // gives 7 % 5 = 2 and is XORed with 67, while index 10 wraps back to 104.
                        switch (next % 5) {
                            case 0:
                                key = 104;
                                break;
                            case 1:
                                key = 64;
                                break;
                            case 2:
                                key = 67;
                                break;
                            case 3:
                                key = 21;
                                break;
                            default:
                                key = 4;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        next++;
                        // For non-empty text this inner loop handles exactly one character per
                        // pass; pos then moves to next, so each character is XORed once.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                // Once pos reaches the length, every character has been decoded. The string is
                // interned, and the step switch picks the slot it fills and what the next pass
                // does.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            continue outer;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            continue outer;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            step = 7;
                            slot = 8;
                            continue outer;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            step = 8;
                            slot = 9;
                            continue outer;
                        case 8:
                            decoded[slot] = value;
                            slot = 10;
                            encoded = "";
                            step = 9;
                            continue outer;
                        case 9:
                            decoded[slot] = value;
                            // strings is assigned only here, after slot 10 is written, so the
                            // static field is set only once the whole table is filled.
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                pending = 1;
            }
        }
    }

    /**
     * Starts every text field as an empty string and every number at 0, so a fresh record prints
     * without null values until a setter stores null.
     */
    public CacheRecord() {
        this.name = "";
        this.appKey = "";
        this.version = "";
        this.channel = "";
        this.deviceId = "";
        this.count = 0;
        this.successCount = 0;
        this.failCount = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.duration = 0;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * This and the other setters store the value as given, with no range check. Negative counts,
     * or an end time before the start time, are kept and printed as they are.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getSuccessCount() {
        return this.successCount;
    }

    public final int getFailCount() {
        return this.failCount;
    }

    public final int getStartTime() {
        return this.startTime;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final String toString() {
        // Builds the text label-first, with each table entry placed just before one field; for
        // example, a record with count 3 shows strings[2] followed by 3. Integer fields are
        // appended as decimal digits, and a String field set to null appears as the text null. The
        // trailing empty append adds nothing.
        return new StringBuilder(strings[6]).append(this.name).append(strings[4]).append(this.appKey).append(strings[7]).append(this.version).append(strings[0]).append(this.channel).append(strings[10]).append(this.deviceId).append(strings[2]).append(this.count).append(strings[5]).append(this.successCount).append(strings[9]).append(this.failCount).append(strings[8]).append(this.startTime).append(strings[3]).append(this.endTime).append(strings[1]).append(this.duration).append("").toString();
    }
}
