/*
 * Runs HTTP downloads on a single worker. Each start queues a task that creates the folder and
 * streams the response into dir/fileName in 8 KB chunks. The task reports each change in whole
 * percent, then either success with the absolute path or failure with a message. Several start
 * calls on one object run one after another. After shutdownNow interrupts the worker, the partial
 * file is deleted and neither end callback runs.
 */
package cn.welbenix.video.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Downloads one file (music, sticker or MV material) on its own thread into a folder, telling the
 * listener the progress in percent and the end; the listener is called on that thread.
 * {@link #shutdownNow()} stops it.
 */
public class DownloadProgress {

    public interface Downloadlistener {
        void onDownloadFail(String error);

        void onDownloadProgress(int progress);

        void onDownloadSuccess(String path);
    }

    private final String id;
    private final String url;
    // One worker at most; it ends as soon as the download is over, so nothing outlives the work.
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    public DownloadProgress(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public void start(final String dir, final String fileName, final Downloadlistener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File target = new File(dir, fileName);
                try {
                    download(target, listener);
                    // download() returns normally when interrupted, so this check tells a stopped
                    // download from a finished one; without it a cut file would be reported as a
                    // success.
                    if (Thread.currentThread().isInterrupted()) {
                        target.delete();
                        return;
                    }
                    listener.onDownloadSuccess(target.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    // Any failure removes the partial file.
                    target.delete();
                    if (!Thread.currentThread().isInterrupted()) {
                        // An exception without a message reports the id, so the caller still
                        // learns which download failed.
                        listener.onDownloadFail(e.getMessage() == null ? id : e.getMessage());
                    }
                }
            }
        });
    }

    private void download(File target, Downloadlistener listener) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only 2xx passes: 206 / 100 = 2 is accepted, while 304 / 100 = 3 and 404 / 100 = 4
            // fail.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the length is unknown, and then no progress is reported, only the
            // end.
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Checked after each read and before the write, so the chunk just read is
                    // dropped.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // The multiplication is done in long. For example, with total 2,000,000,
                        // the first 8192 bytes give 819,200,000 / 2,000,000 = 0. Since lastPercent
                        // starts at -1, this 0 is reported, and afterwards each new whole percent
                        // is reported once.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onDownloadProgress(percent);
                        }
                    }
                }
            }
        } finally {
            // Runs on success, on error and on a stop alike.
            connection.disconnect();
        }
    }

    /**
     * Stops the download; a file half written is removed and no end is reported.
     */
    public void shutdownNow() {
        // This also drops any start calls still queued; they never run and their listeners are
        // never called.
        executor.shutdownNow();
    }
}
