package cn.jiguang.ald.app.process;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    Context context;

    private static final String[] strings;

    private static CrashHandler instance;
    private FileLock fileLock;
    private Lock lock;
    private Thread.UncaughtExceptionHandler defaultHandler;
    public boolean enabled;

    static {
        String[] encoded = {"0ds{", "#xF", "f~13", "1x4", "xu1e", "8rRR", "bse\u000bxdx", "iJ8", "0q}cQHz", "HeAZB", "5t4`", "E}kj", "(q2A", ")sg}", "xdx", "h8VNBG\u0006q}1`\b\u001em~as_RQ\u0017'dqql\\VT;.\u001f\u0011\tqo{]UTWQ? \u0014\u0005p0*'K\u0010\u007fz귤KV53XQ\u0012\u000eqrjoJIKK\n\u0002{537?kpo\u0014", "3", "~E~", "q;wp4", "e{", "(HdB\u0003;1}\u007fjIt+y", "0~|CW]\u0002", "612\u0002^2_H", "hc1#;H`~Vjz3\u0001'Jp&{]JilS$yaaF{aC", "j{%c\u007fJ'h`N\u0007}Aqee?^Apfzg_Fs", "K/;j76", "q4", "\u006f~|kqe", "7pr2k@"};
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = decode(encoded[i]);
        }
        strings = encoded;
        instance = new CrashHandler();
    }

    // Strings are stored XOR-masked and unmasked once at class load.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private CrashHandler() {
        this.lock = new ReentrantLock();
        this.defaultHandler = null;
        this.enabled = true;
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    private JSONArray recordCrash(Context context, JSONArray errors, Throwable throwable, String prefix) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        if (errors == null) {
            errors = new JSONArray();
        }
        String[] parts;
        String summary = prefix + throwable.toString();
        try {
            parts = summary.split("");
            if (parts.length > 1) {
                for (int length = parts.length - 1; length >= 0; length--) {
                    if (parts[length].endsWith(strings[8]) || parts[length].endsWith(strings[11])) {
                        summary = parts[length];
                        break;
                    }
                }
            }
        } catch (NullPointerException e2) {
        } catch (PatternSyntaxException e3) {
        }
        try {
            JSONObject existing = null;
            int index = 0;
            for (int i = 0; i < errors.length(); i++) {
                JSONObject item = errors.optJSONObject(i);
                if (item != null && stackTrace.equals(item.getString(strings[9]))) {
                    item.put(strings[7], item.getInt(strings[7]) + 1);
                    item.put(strings[10], ConfigSource.currentTime());
                    existing = item;
                    index = i;
                    break;
                }
            }
            if (existing != null) {
                // A repeated crash is moved to the end of the list
                JSONArray reordered = removeAt(errors, index);
                reordered.put(existing);
                return reordered;
            }
            JSONObject entry = new JSONObject();
            entry.put(strings[10], ConfigSource.currentTime());
            entry.put(strings[9], stackTrace);
            entry.put(strings[4], summary);
            entry.put(strings[7], 1);
            if (this.context != null || context != null) {
                entry.put(strings[13], DeviceInfo.getNetworkType(context));
            }
            if (this.context != null) {
                PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 1);
                if (packageInfo != null) {
                    if (packageInfo.versionName == null) {
                        packageInfo.versionName = strings[12];
                    }
                    String versionCode = packageInfo.versionCode + "";
                    entry.put(strings[5], packageInfo.versionName);
                    entry.put(strings[6], versionCode);
                }
            }
            errors.put(entry);
        } catch (JSONException e5) {
        } catch (PackageManager.NameNotFoundException e6) {
        }
        return errors;
    }

    private static JSONArray removeAt(JSONArray array, int index) {
        if (array == null) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            if (i != index) {
                try {
                    result.put(array.get(i));
                } catch (JSONException e) {
                }
            }
        }
        return result;
    }

    public static void dispatch(Context context, String action, String extra) {
        LogHelper.verbose(strings[2], new StringBuilder(strings[18]).append(action).append(strings[14]).append(extra).toString());
        if (StringUtils.isNullOrEmpty(action)) {
            LogHelper.verbose(strings[2], strings[17]);
            return;
        }
        if (action.equals(strings[19])) {
            CrashHandler crashHandler = instance;
            if (context != null) {
                if (ConfigSource.isReportEnabled()) {
                    JSONObject report;
                    if (crashHandler.tryAcquireLock(context)) {
                        report = buildReport(context);
                        if (report != null) {
                            ReportCache.sendObject(context, report);
                            deleteCacheFile(context);
                        }
                        crashHandler.releaseLock();
                        return;
                    }
                    LogHelper.verbose(strings[2], strings[15]);
                    return;
                }
                return;
            }
            LogHelper.warnOnly(strings[2], strings[20]);
            return;
        }
        LogHelper.warnOnly(strings[2], strings[16]);
    }

    private static void saveToFile(Context context, JSONArray errors) {
        String content = errors.toString();
        if (content != null && content.length() > 0 && context != null) {
            try {
                FileOutputStream openFileOutput = context.openFileOutput(strings[3], 0);
                openFileOutput.write(content.getBytes());
                openFileOutput.flush();
                openFileOutput.close();
            } catch (IOException e) {
            }
        }
    }

    final void releaseLock() {
        if (this.fileLock != null) {
            try {
                this.fileLock.release();
            } catch (IOException e) {
            }
        }
        this.lock.unlock();
    }

    public static void deleteCacheFile(Context context) {
        if (context == null) {
            LogHelper.warnOnly(strings[2], strings[28]);
            return;
        }
        File file = new File(context.getFilesDir(), strings[3]);
        if (file.exists()) {
            file.delete();
        }
    }

    public static JSONObject buildReport(Context context) {
        JSONArray cachedErrors = loadCachedErrors(context);
        if (cachedErrors == null) {
            return null;
        }
        JSONObject report = new JSONObject();
        try {
            report.put(strings[24], cachedErrors);
            report.put(strings[22], ConfigSource.getAppKey());
            report.put(strings[25], strings[19]);
            report.put(strings[21], DeviceInfo.getNetworkType(context));
            Map<String, String> info = DeviceInfoStore.collectDeviceInfo(context);
            JSONObject infoObject = new JSONObject(info);
            if (infoObject.length() > 0) {
                report.put(strings[23], infoObject);
            }
        } catch (Exception e) {
        }
        return report;
    }

    private static JSONArray loadCachedErrors(Context context) {
        JSONArray errors = null;
        if (!new File(context.getFilesDir(), strings[3]).exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            byte[] buffer = new byte[1024];
            fileInputStream = context.openFileInput(strings[3]);
            StringBuffer content = new StringBuffer();
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                content.append(new String(buffer, 0, read));
            }
            if (content.toString().length() > 0) {
                errors = new JSONArray(content.toString());
            }
            return errors;
        } catch (Exception e2) {
            e2.printStackTrace();
            return errors;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
    }

    final boolean tryAcquireLock(Context context) {
        boolean acquired = false;
        if (context == null) {
            LogHelper.warnOnly(strings[2], strings[1]);
            return false;
        }
        if (this.lock.tryLock()) {
            try {
                this.fileLock = context.openFileOutput(strings[0], 0).getChannel().tryLock();
                if (this.fileLock != null) {
                    acquired = true;
                }
            } catch (IOException e) {
            }
            if (!acquired) {
                this.lock.unlock();
            }
        }
        return acquired;
    }

    public final void install(Context context) {
        this.context = context;
        if (this.defaultHandler == null) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public final void enable(Context context) {
        this.context = context;
        this.enabled = true;
    }

    public final void disable(Context context) {
        this.context = context;
        this.enabled = false;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (this.enabled) {
            LogHelper.verbose(strings[2], strings[27]);
            Context context = this.context;
            JSONArray errors = recordCrash(context, loadCachedErrors(context), throwable, "");
            deleteCacheFile(this.context);
            saveToFile(this.context, errors);
            ReportThread reportThread = new ReportThread(this);
            reportThread.start();
            try {
                reportThread.join(2000);
            } catch (InterruptedException e) {
            }
        } else {
            LogHelper.verbose(strings[2], strings[26]);
        }
        if (this.defaultHandler != this) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
        throw new RuntimeException(throwable);
    }
}
