package com.tencent.wns.debug;

import android.content.Context;
import android.util.Log;

import com.tencent.base.Global;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Trace files of the WNS code: one file a day in the app's files folder, a line per event
 * ("time level tag message"), read back by time span for a log upload. Levels: 1 verbose, 2 debug,
 * 4 info, 8 warning, 16 error.
 */
public class WnsTracer {

    private static final String TAG = "WnsTracer";
    private static final String DIR = "wns_logs";
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public static synchronized void autoTrace(int level, String tag, String msg, Throwable tr) {
        File dir = getLogFilePath();
        if (dir == null) {
            return;
        }
        long now = System.currentTimeMillis();
        StringBuilder line = new StringBuilder(printTimeStr(now)).append(' ').append(level).append(' ')
                .append(tag).append(' ').append(msg);
        if (tr != null) {
            line.append('\n').append(Log.getStackTraceString(tr));
        }
        append(new File(dir, fileName(now)), line.append('\n').toString());
    }

    public static String printTimeStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    /** The folder of the trace files, made if missing; null without a context. */
    public static File getLogFilePath() {
        Context context = Global.getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static void writeTagToFile(File file, String text) {
        append(file, text);
    }

    /**
     * Joins the day files from endTime - span to endTime into one report file and returns it, or
     * null when there is none.
     */
    public static synchronized File prepareReportLogFileByTime(long endTime, long span) {
        File dir = getLogFilePath();
        if (dir == null) {
            return null;
        }
        File report = new File(dir, "report.log");
        report.delete();
        long startDay = (endTime - span) / ONE_DAY;
        for (long day = startDay; day <= endTime / ONE_DAY; day++) {
            File part = new File(dir, fileName(day * ONE_DAY));
            if (part.exists()) {
                copy(part, report);
            }
        }
        return report.exists() ? report : null;
    }

    private static String fileName(long time) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        return day.format(new Date(time)) + ".log";
    }

    private static void append(File file, String text) {
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
        }
    }

    private static void copy(File from, File to) {
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to, true)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot copy " + from, e);
        }
    }
}
