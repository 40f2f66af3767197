// Stand-in for the native core of the Aliyun short video SDK (QuPai),
// whose JNI transcoder cuts, scales and re-encodes media. There is no encoder here: start()
// copies the element's source file to the output on a worker thread, reporting progress and then
// the element's length (microseconds) on exit, as the native transcoder does.
package com.duanqu.transcode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class NativeTranscode {

    public interface TranscodeCallback {
        void onProgress(int percent);

        void onError(int code);

        void onExit(long duration);

        void onPartComplete(int index);
    }

    private static final int ERROR_IO = -20003001;

    private final Map<Integer, Integer> extraParams = new HashMap<>();
    private TranscodeCallback callback;
    private String source;
    private long startTime;
    private long endTime;
    private String output;
    private volatile boolean cancelled;

    public void NativeSetExtraParam(int key, int value) {
        extraParams.put(key, value);
    }

    /**
     * Fade, scale mode and crop rectangle are dropped, and start and end only set the length
     * reported on exit: the whole source is copied unchanged, where the native transcoder cuts,
     * scales and crops it.
     */
    public void setElementParam(String path, long start, long end, long fadeDuration, int scaleMode,
                                int left, int top, int width, int height) {
        source = path;
        startTime = start;
        endTime = end;
    }

    /**
     * Width, height and the cache path are ignored, so the output keeps the source's frame size.
     */
    public int init(int hasVideo, int hasAudio, int width, int height, String outputPath, String cachePath) {
        if (outputPath == null) {
            return -1;
        }
        File parent = new File(outputPath).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return -1;
        }
        output = outputPath;
        return 0;
    }

    public void setCallback(TranscodeCallback callback) {
        this.callback = callback;
    }

    public void start() {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                transcode();
            }
        }, "NativeTranscode").start();
    }

    private void transcode() {
        TranscodeCallback cb = callback;
        File in = source == null ? null : new File(source);
        if (in == null || !in.isFile()) {
            if (cb != null) {
                cb.onError(ERROR_IO);
            }
            return;
        }
        long total = Math.max(in.length(), 1);
        long done = 0;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while (!cancelled && (n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                done += n;
                if (cb != null) {
                    cb.onProgress((int) (done * 100 / total));
                }
            }
        } catch (IOException e) {
            if (cb != null) {
                cb.onError(ERROR_IO);
            }
            return;
        }
        if (cb != null) {
            cb.onPartComplete(0);
            cb.onExit(Math.max(endTime - startTime, 0));
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
    }

    public void dispose() {
        callback = null;
    }
}
