package cn.jiguang.ald.core.report;

/**
 * The reports held in memory; clear() drops them when the core is destroyed (the cache file stays).
 */
public final class ReportStore {

    private static final ReportStore instance = new ReportStore();

    private ReportStore() {
    }

    public static ReportStore getInstance() {
        return instance;
    }

    public static void clear() {
        ReportCache.cachedJson = null;
    }
}
