/*
 * Keeps in one shared static field whether the push side is usable: -1 before detection, 0 when
 * blocked and 1 when ready. runInBackground queues a StartupTask on the TaskScheduler, and that
 * task calls detectState with the stored application context. detectState first requires the push
 * service, then polls for a marker file in the app's files directory. ensureFilesDir separately
 * starts a thread that creates a directory there. Until detectState finishes, isBlocked and
 * isReady both return false.
 */
package cn.jiguang.ald.connection;

import android.content.Context;

import java.io.File;

import cn.jiguang.ald.task.TaskScheduler;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.log.LogHelper;

public final class Bootstrap {
    /**
     * Public and mutable. In this file only detectState writes it, and it stays -1 until that
     * method sets a value.
     */
    public static int state = -1;
    /**
     * Five decoded strings: slot 0 names the marker file and slot 2 is the first argument of every
     * LogHelper call. Slots 1, 3 and 4 are log message texts.
     */
    final static String[] strings;

    // XOR-decodes the string table
    static {
        // Uses keys 60, 72, 25, 40 and 2, chosen by index modulo 5. The default branch fills slot
        // 0, steps 0 to 2 fill slots 1 to 3, and step 3 fills slot 4 and publishes the array.
        String[] decoded = new String[5];
        String encoded = "";
        int step = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (next % 5) {
                            case 0:
                                key = 60;
                                break;
                            case 1:
                                key = 72;
                                break;
                            case 2:
                                key = 25;
                                break;
                            case 3:
                                key = 40;
                                break;
                            default:
                                key = 2;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            encoded = "";
                            step = 3;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                pending = 1;
            }
        }
    }

    public Bootstrap() {
        super();
    }

    public static void ensureFilesDir(Context context) {
        // Each call starts a new FilesDirCreator thread and returns without waiting for it.
        new FilesDirCreator(context).start();
    }

    public static boolean isBlocked() {
        return Bootstrap.state == 0;
    }

    public static void runInBackground() {
        // Detection runs off the caller's thread, so state may still be -1 right after this
        // returns.
        TaskScheduler.getInstance().execute(new StartupTask());
    }

    static void detectState(Context context) {
        // Without the push service there is nothing to wait for, so the state becomes blocked at
        // once.
        if(!DeviceInfo.hasPushService(context)) {
            Bootstrap.state = 0;
            return;
        }

        int remaining = 10;
        // waits up to ten times 100 ms for the marker file
        while(remaining > 0) {
            try {
                File file = new File(context.getFilesDir(), Bootstrap.strings[0]);
                LogHelper.verbose(Bootstrap.strings[2], Bootstrap.strings[3] + remaining);
                // A missing file costs one attempt and a 100 ms sleep. If the file appears on the
                // third check, two sleeps pass (about 200 ms), state becomes 1 and the break below
                // ends the loop.
                if(!file.exists()) {
                    --remaining;
                    Thread.sleep(100L);
                    continue;
                }

                Bootstrap.state = 1;
            }
            catch(InterruptedException e) {
                Bootstrap.state = 1;
                continue;
            }
            catch(Exception e) {
                // Any other exception is logged and also treated as ready, after which the loop
                // ends.
                LogHelper.info(Bootstrap.strings[2], Bootstrap.strings[1]);
                Bootstrap.state = 1;
            }

            break;
        }

        // State is still -1 here only when all ten checks missed the file, so a file still absent
        // after about one second means blocked.
        if(Bootstrap.state == -1) {
            Bootstrap.state = 0;
        }

        LogHelper.verbose(Bootstrap.strings[2], Bootstrap.strings[4] + Bootstrap.state);
    }

    public static boolean isReady() {
        return Bootstrap.state == 1;
    }
}
