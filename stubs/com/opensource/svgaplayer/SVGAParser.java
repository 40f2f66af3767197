// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): reads an .svga file from an
// address or a stream, on a worker thread, and hands the movie's size and timing back on the main
// thread. Both formats are read: 1.x (a zip holding movie.spec, JSON) and 2.x (zlib-deflated
// protobuf, whose MovieParams message is field 2: viewBoxWidth, viewBoxHeight, fps, frames).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here, while the parser of SVGAPlayer uses it to reach the app's
     * assets and its cache folder.
     */
    public SVGAParser(Context context) {
    }

    /**
     * Each call starts its own thread and nothing is cached, whereas the parser of SVGAPlayer runs
     * its work on a shared executor and caches what it downloads.
     */
    public void parse(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    deliver(read(in), callback);
                } catch (Exception e) {
                    deliver(null, callback);
                }
            }
        }, "SVGAParser").start();
    }

    /**
     * The cacheKey is ignored, so the same stream is read again on every call, whereas the parser
     * of SVGAPlayer stores the parsed movie under this key and reuses it.
     */
    public void parse(final InputStream inputStream, String cacheKey, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = inputStream) {
                    deliver(read(in), callback);
                } catch (Exception e) {
                    deliver(null, callback);
                }
            }
        }, "SVGAParser").start();
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (entity != null) {
                    callback.onComplete(entity);
                } else {
                    callback.onError();
                }
            }
        });
    }

    static SVGAVideoEntity read(InputStream in) throws Exception {
        byte[] bytes = readAll(in);
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith("movie.spec")) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject viewBox = movie.optJSONObject("viewBox");
                    return new SVGAVideoEntity(
                            viewBox == null ? 0 : (float) viewBox.optDouble("width", 0),
                            viewBox == null ? 0 : (float) viewBox.optDouble("height", 0),
                            movie.optInt("fps", 20), movie.optInt("frames", 0));
                }
                if (entry.getName().endsWith("movie.binary")) {
                    return readMovie(readAll(zip));
                }
            }
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return readMovie(out.toByteArray());
    }

    /** MovieEntity: field 2 is MovieParams (1 width float, 2 height float, 3 fps, 4 frames). */
    private static SVGAVideoEntity readMovie(byte[] data) {
        Proto movie = new Proto(data, 0, data.length);
        while (movie.hasMore()) {
            int key = (int) movie.varint();
            if (key >>> 3 == 2 && (key & 7) == 2) {
                int length = (int) movie.varint();
                Proto params = new Proto(data, movie.pos, movie.pos + length);
                float width = 0, height = 0;
                int fps = 20, frames = 0;
                while (params.hasMore()) {
                    int field = (int) params.varint();
                    switch (field) {
                        case (1 << 3) | 5: width = Float.intBitsToFloat(params.fixed32()); break;
                        case (2 << 3) | 5: height = Float.intBitsToFloat(params.fixed32()); break;
                        case (3 << 3): fps = (int) params.varint(); break;
                        case (4 << 3): frames = (int) params.varint(); break;
                        default: params.skip(field & 7);
                    }
                }
                return frames > 0 ? new SVGAVideoEntity(width, height, fps, frames) : null;
            }
            movie.skip(key & 7);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static final class Proto {
        final byte[] data;
        int pos;
        final int end;

        Proto(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() {
            long value = 0;
            for (int shift = 0; shift < 64 && pos < end; shift += 7) {
                byte b = data[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            return value;
        }

        int fixed32() {
            int value = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8
                    | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return value;
        }

        void skip(int wireType) {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += (int) varint(); break;
                case 5: pos += 4; break;
                default: pos = end;
            }
        }
    }
}
