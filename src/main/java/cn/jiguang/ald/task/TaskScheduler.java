/*
 * Keeps one process-wide instance, reached through getInstance, that holds a single-thread
 * executor and a single-thread scheduled executor. execute hands a task to the executor. shutdown
 * cancels the tracked scheduled futures that are still reachable, stops both executors, waits for
 * each and logs any exception instead of throwing it.
 */
package cn.jiguang.ald.task;

import cn.jiguang.ald.log.LogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {

    private static TaskScheduler instance = new TaskScheduler();
    /**
     * Futures are held through weak references, so tracking one does not keep it from being
     * collected; cleared entries are skipped in shutdown.
     */
    private ArrayList<WeakReference<ScheduledFuture<?>>> futures = new ArrayList<>();
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Each awaitTermination call uses this timeout separately, so shutdown can block for up to
     * twice this many seconds.
     */
    private long timeoutSeconds = 5;

    private TaskScheduler() {
    }

    static {
        String[] decoded = new String[2];
        decoded[0] = decode("");
        decoded[1] = decode("");
        strings = decoded;
    }

    // Reverses the XOR obfuscation of the string table
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    public static TaskScheduler getInstance() {
        return instance;
    }

    private static final String[] strings;

    public final void execute(Runnable r) {
        // shutdown leaves the executor terminated, so a fresh one is made here to let execute keep
        // working; tasks still run one at a time, in the order they were submitted.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(r);
    }

    public final void shutdown() {
        try {
            for (WeakReference<ScheduledFuture<?>> wf : futures) {
                ScheduledFuture<?> sf = wf.get();
                if (sf != null) {
                    // cancel(false) stops future runs but does not interrupt a task that is
                    // already running.
                    sf.cancel(false);
                }
            }
            futures.clear();
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
            if (!scheduler.isShutdown()) {
                scheduler.shutdown();
            }
            // These are blocking waits. An interrupt or other exception is caught below and logged
            // with strings[1] as the tag and strings[0] before the message.
            executor.awaitTermination(timeoutSeconds, TimeUnit.SECONDS);
            scheduler.awaitTermination(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogHelper.warnOnly(strings[1], new StringBuilder(strings[0]).append(e.getMessage()).toString());
        }
    }
}
