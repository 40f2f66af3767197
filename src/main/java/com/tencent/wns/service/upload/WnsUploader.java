/*
 * Uploads a file, or a text note that stands in for it, to a report server in 512 KB pieces over
 * HTTP on a pool thread. Each piece is wrapped in a log-report request, encoded and POSTed to a
 * primary server, falling back to an optional backup, and each piece's outcome is recorded as a
 * statistic. uploadFile is a static synchronized method, so transfers run one at a time. The last
 * HTTP code and the learned proxy route live in static fields shared by every upload.
 */
package com.tencent.wns.service.upload;

import android.text.TextUtils;

import com.tencent.base.data.Convert;
import com.tencent.base.os.Device;
import com.tencent.base.os.Http;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.base.os.info.NetworkDash;
import com.tencent.base.os.info.NetworkType;
import com.tencent.base.util.DataUtils;
import com.tencent.wns.access.AccessCollector;
import com.tencent.wns.access.Statistic;
import com.tencent.wns.account.TicketDB;
import com.tencent.wns.data.protocol.LogReportRequest;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.debug.WnsTracer;
import com.tencent.wns.jce.QMF_LOG.LogInfo;
import com.tencent.wns.jce.QMF_LOG.WnsCmdReportLog;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.util.WupTool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WnsUploader {

    private static final String TAG = "WnsUploader";
    private static final int HttpRetCode_SUCC = 0;
    private static final int HttpRetCode_NO_FILE = -1;
    /**
     * Bytes per piece (512 × 1024): a 1,200,000-byte file goes out as pieces of 524,288, 524,288
     * and 151,424 bytes starting at offsets 0, 524,288 and 1,048,576.
     */
    private static final int PIECE_SIZE = 524288; // 512k

    /**
     * Holds the HTTP code of the most recent request and is shared by every upload thread; uploads
     * hold the class lock while sending and reading it.
     */
    private static int HttpRetCode = HttpRetCode_SUCC;
    /**
     * Starts at NeverTry; doAutoWapSend sets it to Direct or ViaProxy on the first request that
     * succeeds, and nothing here sets it back, so later requests use only that route.
     */
    private static volatile Http.HttpProxyMode proxyMode = Http.HttpProxyMode.NeverTry;

    /**
     * Builds one access statistic for the "feedback.uploadfile" command, carrying the uin and
     * result code, then collects it and asks the collector to deliver and flush.
     */
    public static void reportFileUpload(long uin, int code) {
        Statistic statistic = AccessCollector.getInstance().create();
        statistic.setValue(9, uin);
        statistic.setValue(10, "feedback.uploadfile");
        statistic.setValue(12, 1);
        statistic.setValue(11, code);
        statistic.setValue(17, "");
        statistic.setValue(13, 0);
        statistic.setValue(14, 0);
        statistic.setValue(15, "N/A");
        statistic.setValue(16, "0");
        statistic.setValue(18, 0);

        AccessCollector.getInstance().collect(statistic);
        AccessCollector.getInstance().forceDeliver();
        AccessCollector.getInstance().flush();
    }

    /**
     * Returns true once the upload is queued, not when it finishes; the callback then runs on the
     * pool thread with the real result.
     */
    public static boolean uploadFileAsync(final long uin, final String svr, final File file,
            final String title, final String content,
            final String category, final String backupSvr, final UploadCallback callback) {

        // An empty or missing file is reported and the callback gets false, and no background
        // task is started.
        if (file == null || !file.exists() || file.length() == 0) {
            reportFileUpload(uin, HttpRetCode_NO_FILE);
            if (callback != null) {
                callback.onComplete(false);
            }
            return false;
        }

        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean isStatus;
                int retCode;
                // Taking the class lock, the same lock uploadFile holds, keeps another upload from
                // overwriting HttpRetCode before this one reads it.
                synchronized (WnsUploader.class) {
                    isStatus = uploadFile(uin, svr, file, title, content, category, backupSvr,
                            0, "");
                    retCode = HttpRetCode;
                }
                if (isStatus) {
                    reportFileUpload(uin, HttpRetCode_SUCC);
                } else {
                    reportFileUpload(uin, retCode);
                }
                if (callback != null) {
                    callback.onComplete(isStatus);
                }
            }
        });

        return true;
    }

    /**
     * Unlike the other overload, a missing or unreadable file is not rejected here; the worker
     * substitutes an error note. No callback exists, so a failure is only logged.
     */
    public static boolean uploadFileAsync(final long uin, final String svr, final String backupSvr, final File file, final long batchid, final String attach_info) {

        if (file == null) {
            WnsLog.e(TAG, "uploadFileAsync file object is null");
            return false;
        }

        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // May return a different file, the error note, rather than the one passed in.
                File uploadFile = prepareUploadFile(file);
                if (uploadFile == null) {
                    WnsLog.e(TAG, "prepare upload file fault.");
                    return;
                }
                // Title and category come from the original file's name even when the error note
                // is what gets sent.
                if (!uploadFile(uin, svr, uploadFile, file.getName(), "", "uploadfile_" + file.getName(), backupSvr, batchid, attach_info)) {
                    WnsLog.e(TAG, "uplaod file fault.");
                }
            }
        });

        return true;
    }

    /**
     * Returns the file unchanged when it passes every check; otherwise it returns a text file in
     * the trace log directory holding the reason. Checks run in order, so a missing file gets the
     * "not exists" note and never reaches the size or directory checks.
     */
    private static File prepareUploadFile(File file) {

        if (file == null) {
            return null;
        }

        final File fatalLogFile = WnsTracer.getLogFilePath();
        String logText = null;
        if (!file.exists()) {
            logText = "wns tips : file [" + file.getPath() + "] not exists";
        } else if (!file.canRead()) {
            logText = "wns tips : file [" + file.getPath() + "] can not access.";
        } else if (file.isFile() && file.length() == 0) {
            logText = "wns tips : file [" + file.getPath() + "] length = 0";
        } else if (file.length() >= 1024 * 1024 * 10) {
            logText = "wns tips : file [" + file.getPath() + "] length = " + file.length()
                    + " > " + 1024 * 1024 * 10 + " , is too large.";
        } else if (file.isDirectory()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Directory : " + file.getPath() + "\n");
            sb.append("file list:\n\n");
            File[] files = file.listFiles();
            for (File f : files) {
                sb.append((f.isDirectory() ? "D" : "F") + "\t"
                        + (f.canRead() ? "R" : "-") + "\t"
                        + f.length() + "\t\t" + f.getName() + "\n");
            }
            logText = sb.toString();
        }

        if (!TextUtils.isEmpty(logText)) {
            WnsLog.e(TAG, "upload error.");
            // Any earlier note is deleted first so the file holds only this run's reason.
            file = new File(fatalLogFile, "uploadfile.err.txt");
            if (file.exists()) {
                file.delete();
            }
            WnsTracer.writeTagToFile(file, logText);
        }
        return file;
    }

    /**
     * Reads the file piece by piece and sends each in turn, stopping at the first failed send, a
     * change of network type, or a read error. The result is the status of the last piece tried,
     * so true means every piece was sent.
     */
    public static synchronized boolean uploadFile(long uin, String svr, File file, String title, String content,
            String category, String backupSvr, long batchid, String attach_info) {

        long total_size = (file == null || !file.exists() || file.length() == 0) ? HttpRetCode_NO_FILE
                : file.length();

        if (total_size <= 0) {
            reportFileUpload(uin, HttpRetCode_NO_FILE);
            return false;
        }

        boolean status = false;
        // A batchid of 0 means none was given; the current time in whole seconds is used, so all
        // pieces of this file share one batch.
        if (batchid == 0) {
            batchid = System.currentTimeMillis() / 1000;
        }

        WnsLog.w(TAG, "uploadFile svr = " + svr + ", batchid = " + batchid + ", attachinfo = " + attach_info);

        // The network type is fixed before the loop and compared before every piece; any change,
        // for example Wi-Fi to mobile, ends the upload with false.
        NetworkType netType = Device.Network.getType(); //当前网络类型
        if (netType == null) {
            netType = NetworkType.NONE;
        }

        long start = 0; //开始传输位置
        byte[] array = new byte[PIECE_SIZE];
        int length = PIECE_SIZE;
        BufferedInputStream bufferInputStream = null;
        try {
            bufferInputStream = new BufferedInputStream(
                    new FileInputStream(file));
            while (true) {
                int bytesRead = bufferInputStream.read(array, 0, length);
                if (-1 == bytesRead) {
                    break;
                }

                if (netType != Device.Network.getType()) {
                    String message = "Network switching, cancel the file send ~_~!, [" +
                            netType + "->" + Device.Network.getType() + "]";
                    WnsLog.w(TAG, message);
                    status = false;
                    break;
                }

                // Copies only the bytes actually read, so the last, shorter piece carries no stale
                // data from the reused buffer.
                byte[] data = new byte[bytesRead];
                System.arraycopy(array, 0, data, 0, data.length);
                status = sendPassiveData(svr, backupSvr, uin, data, data.length, title, content, category, batchid, attach_info, total_size, start);
                if (status == true) {
                    // One statistic is reported per piece, so a three-piece upload reports three
                    // successes.
                    reportFileUpload(uin, HttpRetCode_SUCC);
                } else {
                    reportFileUpload(uin, HttpRetCode);
                    break;
                }
                // Offsets advance by the bytes actually read, so each piece's start matches its
                // position in the file even if a read returns fewer bytes than asked.
                start += bytesRead;
            }
        } catch (IOException exception) {
            WnsTracer.autoTrace(8, TAG, "", exception);
            status = false;
        } finally {
            DataUtils.closeDataObject(bufferInputStream);
        }

        return status;
    }

    /**
     * Wraps one piece in a single-entry log-report request, encodes it and sends it; any exception
     * while building, encoding or sending is traced and yields false.
     */
    private static boolean sendPassiveData(String svr, String backupSvr, long uin, byte[] log_binary_detail, int offset, String sFeedbackTitle, String sFeedback, String ucCategory, long batchid, String attach_info, long total_size, long start) {
        boolean ret = false;
        try {
            WnsCmdReportLog req = new WnsCmdReportLog();
            req.loglist = new ArrayList<LogInfo>();
            LogInfo logInfo = new LogInfo();
            logInfo.time = 0;
            logInfo.uin = (int) uin;
            logInfo.hint1 = 0;
            logInfo.hint2 = 0;
            logInfo.loglevel = 0;
            logInfo.log_detail = "";
            logInfo.log_binary_detail = log_binary_detail;
            // The piece's starting byte position in the file, so the server can place it; the
            // total file size goes in the request itself.
            logInfo.offset = (int) start;
            req.loglist.add(logInfo);

            req.qua = WnsGlobal.getClient().getQUA(); // 版本信息
            req.plat = 2; // 平台
            req.version = (short) (WnsGlobal.getClient().getRelease());
            req.size = req.loglist.size(); // 大小
            req.UID = TicketDB.getDeviceUID(uin);
            req.sUID = Convert.bytesToASCIIString(req.UID);
            req.sFeedbackTitle = sFeedbackTitle;
            req.sFeedback = sFeedback;
            req.category = ucCategory;
            req.total_size = (int) total_size;
            req.attach_info = attach_info;
            req.batchid = batchid;

            byte[] reqData;
            reqData = WupTool.encodeWup(req);

            byte[] request = new LogReportRequest(uin, reqData, true, false).executeRequest(0, true);
            ret = doSend(svr, backupSvr, "POST", request);
        } catch (Exception e) {
            WnsTracer.autoTrace(8, TAG, "", e);
        }
        return ret;
    }

    /**
     * The backup server is tried only when the primary fails and a backup is given; the result is
     * that of the last attempt.
     */
    private static boolean doSend(String svr, String backupSvr, String method, byte[] body) {
        boolean status = doAutoWapSend(svr, null, method, body);
        if (status == false && backupSvr != null) {
            status = doAutoWapSend(backupSvr, null, method, body);
        }
        return status;
    }

    /**
     * With no route learned yet, tries a direct request first and then, only on a WAP network, the
     * default proxy, remembering whichever succeeds. Each request uses two 60,000 ms timeouts and
     * stores its code in HttpRetCode.
     */
    private static boolean doAutoWapSend(String url, String hostName, String method, byte[] body) {
        boolean status = false;
        switch (proxyMode) {
            case NeverTry:
                HttpRetCode = Http.doRequest(url, method, body, false, null, 60 * 1000, 60 * 1000, hostName);
                status = Http.isSuccess(HttpRetCode);
                if (status == true) {
                    proxyMode = Http.HttpProxyMode.Direct;
                    return status;
                }

                // On a non-WAP network a failed direct attempt returns false and the mode stays
                // NeverTry, so the next call probes again.
                if (NetworkDash.isWap()) {
                    HttpRetCode = Http.doRequest(url, method, body, false, Http.HttpProxy.Default, 60 * 1000, 60 * 1000, hostName);
                    status = Http.isSuccess(HttpRetCode);
                    if (status == true) {
                        proxyMode = Http.HttpProxyMode.ViaProxy;
                    }
                }
                break;
            case Direct:
                HttpRetCode = Http.doRequest(url, method, body, false, null, 60 * 1000, 60 * 1000, hostName);
                status = Http.isSuccess(HttpRetCode);
                break;
            case ViaProxy:
                HttpRetCode = Http.doRequest(url, method, body, false, Http.HttpProxy.Default, 60 * 1000, 60 * 1000, hostName);
                status = Http.isSuccess(HttpRetCode);
                break;
        }

        return status;
    }
}
