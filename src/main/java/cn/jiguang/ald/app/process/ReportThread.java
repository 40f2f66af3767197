/*
 * Uploads crashes on its own thread for a CrashHandler. It takes the handler's in-process and file
 * lock, builds a report from the cached crash file, and hands it to ReportCache with itself as the
 * callback. It then releases the lock. If the lock is already held, it logs and does nothing. The
 * callback deletes the cache file only when the result code is 0, so a failed send leaves the file
 * on disk.
 */
package cn.jiguang.ald.app.process;

import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.core.report.ReportCallback;
import cn.jiguang.ald.log.LogHelper;

import org.json.JSONArray;
import org.json.JSONObject;

final class ReportThread extends Thread implements ReportCallback {
    private static final String[] strings;
    final CrashHandler handler;

    static {
        String[] encoded = {"^][", "6p\t<", " J_MST", "7iw{`IY H_^ty"};
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = decode(encoded[i]);
        }
        strings = encoded;
    }

    // Strings are stored XOR-masked and unmasked once at class load.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 88;
                    break;
            }
            // XOR undoes itself, so applying the same five-key cycle restores each char.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    ReportThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(int resultCode) {
        LogHelper.warnOnly(strings[0], new StringBuilder(strings[1]).append(resultCode).toString());
        // Any nonzero code keeps the stored crashes in place.
        if (resultCode == 0) {
            CrashHandler.deleteCacheFile(this.handler.context);
        }
    }

    @Override
    public final void run() {
        JSONObject buildReport;
        if (this.handler.context == null) {
            LogHelper.warnOnly(strings[0], strings[3]);
            return;
        }
        // The file is read only while both locks are held, so no other holder can send or delete
        // it at the same time. releaseLock runs even when no report was built.
        if (this.handler.tryAcquireLock(this.handler.context)) {
            buildReport = CrashHandler.buildReport(this.handler.context);
            if (buildReport != null) {
                ReportCache.sendWithCallback(this.handler.context, new JSONArray().put(buildReport), this);
            }
            this.handler.releaseLock();
            return;
        }
        LogHelper.verbose(strings[0], strings[2]);
    }
}
