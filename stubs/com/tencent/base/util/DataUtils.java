// Stand-in for the WNS SDK's base library (com.tencent.base.util.DataUtils), which no registry
// serves: Java serialization of an object to bytes and back, and quiet closing.
package com.tencent.base.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class DataUtils {

    private DataUtils() {
    }

    /** The serialized object; null if it cannot be serialized. */
    public static byte[] toBytes(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (Exception e) {
            return null;
        }
        return bytes.toByteArray();
    }

    /** The object read back; null if the bytes do not hold one. */
    public static Object fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void closeDataObject(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // closing quietly
        }
    }
}
