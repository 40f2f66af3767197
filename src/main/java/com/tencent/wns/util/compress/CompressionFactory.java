/*
 * Builds compressors for packet bodies by method. The ZIP one runs zlib's Deflater and Inflater
 * over the whole array in one call, copying output through a 4096-byte buffer. It answers null for
 * null input or for a stream it cannot finish.
 */
package com.tencent.wns.util.compress;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The compressions of packet bodies: ZIP (zlib deflate) and GZIP.
 */
public class CompressionFactory {

    public enum METHOD {
        ZIP, GZIP
    }

    /**
     * Returns a new object on every call, so callers share no compressor state.
     */
    public static ICompression createCompression(METHOD method) {
        switch (method) {
            case ZIP:
                return new ZipCompression();
            case GZIP:
                return new GZipCompression();
            default:
                return null;
        }
    }

    private static final class ZipCompression implements ICompression {

        @Override
        public byte[] compress(byte[] data) {
            if (data == null) {
                return null;
            }
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            // The size is only a first guess that grows as needed: 100 input bytes start the
            // buffer at 66 bytes.
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                out.write(buf, 0, deflater.deflate(buf));
            }
            // end() frees zlib's native memory now rather than at garbage collection.
            deflater.end();
            return out.toByteArray();
        }

        @Override
        public byte[] decompress(byte[] data) {
            if (data == null) {
                return null;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 16);
            byte[] buf = new byte[4096];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    // When no bytes come out and more input or a dictionary is needed, the stream
                    // is truncated or needs a dictionary, and looping would never finish, so it
                    // fails with null.
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        return null;
                    }
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } catch (DataFormatException e) {
                return null;
            } finally {
                inflater.end();
            }
        }
    }
}
