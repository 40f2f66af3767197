package com.tencent.wns.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's cores, top CPU frequency (kHz) and memory (kB), read from the kernel's files; 0
 * where a file cannot be read.
 */
public class PerformanceUtil {

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static long getCpuFrequence() {
        return firstNumber("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static long getTotalMemory() {
        return firstNumber("/proc/meminfo");
    }

    private static long firstNumber(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            if (line == null) {
                return 0;
            }
            String digits = line.replaceAll("[^0-9]", "");
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
