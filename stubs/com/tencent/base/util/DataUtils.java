// Stand-in for the WNS SDK's base library (com.tencent.base.util.DataUtils), which no registry
// serves: Java serialization of an object to bytes and back, and quiet closing.
package com.tencent.base.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class DataUtils {

    private DataUtils() {
    }

    /** The serialized object. */
    public static byte[] toBytes(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    /** The object read back; null for no bytes. */
    public static Object fromBytes(byte[] data) throws IOException, ClassNotFoundException {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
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
