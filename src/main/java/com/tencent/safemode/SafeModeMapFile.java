/*
 * Loads the values once when constructed, then serves typed reads and chained writes from memory
 * under the object's lock, and touches the file again only on commit(). Every getter parses the
 * stored text and falls back to its default.
 */
package com.tencent.safemode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Named values kept in a file of its own (a properties file) so that they outlive the app's data
 * when it is cleared; commit() writes them. Made without a path, it keeps them in memory only.
 */
public class SafeModeMapFile {

    private final File file;
    private final Properties values = new Properties();

    public SafeModeMapFile() {
        this(null);
    }

    public SafeModeMapFile(String path) {
        file = path == null ? null : new File(path);
        // A file that cannot be read, or that holds a malformed escape, leaves the map empty
        // rather than partly loaded.
        if (file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException | IllegalArgumentException e) {
                SafeModeLog.trace(16, "SafeModeMapFile", "cannot read " + file, e);
                values.clear();
            }
        }
    }

    public synchronized boolean isEmpty() {
        return values.isEmpty();
    }

    public synchronized String getString(String key, String def) {
        return values.getProperty(key, def);
    }

    public synchronized int getInt(String key, int def) {
        // Values outside the int range are cut to their low 32 bits; for example, 4294967297 reads
        // as 1.
        return (int) getLong(key, def);
    }

    public synchronized long getLong(String key, long def) {
        String value = values.getProperty(key);
        try {
            // Text that is not a whole number, such as "12.5" or "abc", gives the default instead
            // of throwing.
            return value == null ? def : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public synchronized boolean getBoolean(String key, boolean def) {
        String value = values.getProperty(key);
        // Only "true", in any case, reads as true; any other stored text reads as false, not as
        // the default.
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public synchronized SafeModeMapFile putString(String key, String value) {
        // Properties cannot hold nulls, so a null value removes the key, and later reads then give
        // their default.
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return this;
    }

    public synchronized SafeModeMapFile putInt(String key, int value) {
        return putString(key, String.valueOf(value));
    }

    public synchronized SafeModeMapFile putLong(String key, long value) {
        return putString(key, String.valueOf(value));
    }

    public synchronized SafeModeMapFile putBoolean(String key, boolean value) {
        return putString(key, String.valueOf(value));
    }

    public synchronized SafeModeMapFile clear() {
        values.clear();
        return this;
    }

    /** Writes the values to the file; false when there is no file or it cannot be written. */
    public synchronized boolean commit() {
        if (file == null) {
            return false;
        }
        // The whole file is rewritten from the map in memory, so keys dropped by a null put or by
        // clear() disappear from it too.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            SafeModeLog.trace(16, "SafeModeMapFile", "cannot write " + file, e);
            return false;
        }
    }
}
