// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl),
// which no registry serves and which sends the file to Aliyun's storage. It walks each file in the
// list as the real one does (started, where the app hands over the credentials of its video token;
// progress as the file is sent; then succeeded) and puts the file into the store that the upload
// address names (base64 JSON: Endpoint, FileName) with the upload auth as its credential; a file
// that cannot be read, has no credentials or is refused fails. Events come on the main looper.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {

    private static final int CHUNK = 256 * 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    /** Takes new credentials for the file in progress and goes on with it. */
    public void resumeWithAuth(String uploadAuth) {
        for (UploadFileInfo info : files) {
            info.setUploadAuthAndAddress(uploadAuth, info.getUploadAddress());
        }
        start();
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                while (!files.isEmpty()) {
                    upload(files.remove(0));
                }
            }
        });
    }

    private void upload(UploadFileInfo info) {
        if (callback == null) {
            return;
        }
        if (info.getUploadAuth() == null) {
            callback.onUploadStarted(info);
        }
        if (TextUtils.isEmpty(info.getUploadAuth()) || TextUtils.isEmpty(info.getUploadAddress())) {
            callback.onUploadFailed(info, "MissingAuthOrAddress", "no upload auth or address");
            return;
        }
        if (info.getFilePath() == null) {
            callback.onUploadFailed(info, "FileNotExist", "no file");
            return;
        }
        HttpURLConnection connection;
        try {
            org.json.JSONObject address = new org.json.JSONObject(new String(
                    android.util.Base64.decode(info.getUploadAddress(), android.util.Base64.DEFAULT), "UTF-8"));
            connection = (HttpURLConnection) new URL(address.getString("Endpoint") + address.getString("FileName")).openConnection();
        } catch (IOException | org.json.JSONException | IllegalArgumentException e) {
            callback.onUploadFailed(info, "InvalidUploadAddress", String.valueOf(e.getMessage()));
            return;
        }
        try (InputStream in = new FileInputStream(info.getFilePath())) {
            long total = in.available();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // Not streamed: then Java sends the request again on a new connection when the kept-alive one it took
            // is dead (the backend of an earlier test, on the same port), where a streamed PUT just fails.
            connection.setRequestProperty("x-oss-security-token", info.getUploadAuth());
            long done = 0;
            byte[] buffer = new byte[CHUNK];
            int n;
            try (OutputStream out = connection.getOutputStream()) {
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    callback.onUploadProgress(info, done, Math.max(total, done));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onUploadFailed(info, "UploadRefused", "HTTP " + connection.getResponseCode());
                return;
            }
        } catch (IOException e) {
            callback.onUploadFailed(info, "FileNotExist", e.getMessage());
            return;
        } finally {
            connection.disconnect();
        }
        callback.onUploadSucceed(info);
    }
}
