/*
 * Fetches a zip with a shared OkHttpClient and streams it to a temporary file beside the target
 * folder while reporting percentages. It then unpacks the zip and deletes it. start returns at
 * once; a url that cannot be parsed fails on the caller's thread. Otherwise the work ends in
 * onDownloadSuccess with the folder path or in onDownloadFail with a message.
 */
package cn.welbenix.live.widgets.utils;

import cn.welbenix.base.config.BaseConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one material zip (a motion/effect template) and unpacks it into its own folder under
 * the app's files dir, named after the material; the callbacks run on the download thread.
 */
public class VideoMaterialDownloadProgress {

    private static final String MATERIAL_DIR = "live_material";
    /**
     * One client is shared by every download, so all of them use the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String materialName;
    private final String url;

    /**
     * @param materialName folder name of the unpacked material
     * @param url          address of the zip
     */
    public VideoMaterialDownloadProgress(String materialName, String url) {
        this.materialName = materialName;
        this.url = url;
    }

    public void start(final Downloadlistener listener) {
        final Request request;
        try {
            // Request.Builder rejects a url it cannot parse with IllegalArgumentException; that
            // case is reported at once, on the thread that called start.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFail(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body fails with the status code, for example "HTTP
                // 404", after the response is closed.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFail("HTTP " + response.code());
                    return;
                }
                // The target folder is files/live_material/<materialName>, and the zip is written
                // beside it as <materialName>.zip.
                File dir = new File(new File(BaseConfig.getContext().getFilesDir(), MATERIAL_DIR), materialName);
                File zip = new File(dir.getParentFile(), materialName + ".zip");
                try {
                    // Creates live_material when it is missing; the material folder itself is
                    // created by unzip, which makes parent folders for each entry.
                    if (!dir.getParentFile().isDirectory() && !dir.getParentFile().mkdirs()) {
                        throw new IOException("cannot create " + dir.getParentFile());
                    }
                    writeWithProgress(body, zip, listener);
                    unzip(zip, dir);
                    // Success reports the absolute path of the unpacked folder.
                    listener.onDownloadSuccess(dir.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFail(e.getMessage());
                } finally {
                    // Runs after success and failure alike, so the zip is deleted and the response
                    // closed either way.
                    zip.delete();
                    response.close();
                }
            }
        });
    }

    private static void writeWithProgress(ResponseBody body, File target, Downloadlistener listener) throws IOException {
        long total = body.contentLength();
        long done = 0;
        // Starts at -1 so the first chunk always reports, even at 0 percent.
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                // contentLength is -1 when the length is unknown. In that case no progress is
                // reported, and a length of 0 is skipped as well, so there is no division by zero.
                if (total > 0) {
                    // With total 2,000,000 and done 1,015,808 this gives 50; a percentage is
                    // reported only when it changes.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onDownloadProgress(percent);
                    }
                }
            }
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        byte[] buffer = new byte[8192];
        // The trailing separator makes the prefix test match whole folder names, so a sibling such
        // as <name>-x does not pass for <name>.
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Any entry whose resolved path leaves the folder, such as one named ../x, aborts
                // the whole unpack with an IOException.
                if (!(out.getCanonicalPath() + File.separator).startsWith(base)) {
                    throw new IOException("entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // Directory entries only create the folder; for files, the parent folders are
                    // made first, since entries may arrive without them.
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                // An existing file of the same name is overwritten; the inner read stops at the
                // end of the current entry.
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    public interface Downloadlistener {
        void onDownloadSuccess(String path);

        void onDownloadFail(String msg);

        void onDownloadProgress(int percent);
    }
}
