// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl),
// which no registry serves and which sends the file to Aliyun's storage. There is no storage
// here: the client walks each file in the list as the real one does (started, where the app
// hands over the credentials of its video token; progress as the file is read; then succeeded),
// and fails a file that cannot be read or has no credentials. Events come on the main looper.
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
        try (InputStream in = new FileInputStream(info.getFilePath())) {
            long total = in.available();
            long done = 0;
            byte[] buffer = new byte[CHUNK];
            int n;
            while ((n = in.read(buffer)) > 0) {
                done += n;
                callback.onUploadProgress(info, done, Math.max(total, done));
            }
        } catch (IOException e) {
            callback.onUploadFailed(info, "FileNotExist", e.getMessage());
            return;
        }
        callback.onUploadSucceed(info);
    }
}
