// Stand-in for the WNS SDK's base library (com.tencent.base.os.PropertyUtils), which no registry
// serves: reads a system property with getprop, waiting at most timeoutMs.
package com.tencent.base.os;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

public final class PropertyUtils {

    private PropertyUtils() {
    }

    public static String get(String key, String defaultValue, long timeoutMs) {
        Process process = null;
        try {
            process = new ProcessBuilder("getprop", key).redirectErrorStream(true).start();
            if (!process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                return defaultValue;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                return line == null || line.trim().isEmpty() ? defaultValue : line.trim();
            }
        } catch (Exception e) {
            return defaultValue;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
