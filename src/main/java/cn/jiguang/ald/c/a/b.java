/*
 * Stores and reads int, long, String and boolean values in one private SharedPreferences file
 * named by entry z[3] of a table the static initializer builds. Every public overload first checks
 * the context through a(Context). With a null context, setters pass z[1] and z[0] to
 * cn.jiguang.d.d_2.g and return without writing, and getters do the same and return the caller's
 * default. Otherwise b(Context) makes sure the shared field a holds the preferences before the
 * read or write.
 */
package cn.jiguang.ald.c.a;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.ald.config.ServiceConfig;

public final class b {

    /**
     * Cached preferences shared by all methods; null until the first call with a non-null context,
     * so every access first goes through b(Context).
     */
    private static SharedPreferences a;
    /**
     * Filled by the static initializer in slot order 0, 1, 2, 3; slot 3 names the preferences
     * file, and the other slots are only passed to the logging calls.
     */
    private static final String[] z;

    /**
     * Setters write through apply(), so the value is visible at once to later getters in this
     * process while the disk write happens in the background.
     */
    public static void a(Context context, String key, int value) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return;
        }
        b(context);
        SharedPreferences.Editor editor = a.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void a(Context context, String key, long value) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return;
        }
        b(context);
        SharedPreferences.Editor editor = a.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void a(Context context, String key, String value) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return;
        }
        b(context);
        SharedPreferences.Editor editor = a.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void a(Context context, String key, boolean value) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return;
        }
        b(context);
        SharedPreferences.Editor editor = a.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // Logs and reports false when no context is given.
    private static boolean a(Context context) {
        if (context == null) {
            cn.jiguang.d.d_2.h(z[1], z[2]);
            return false;
        }
        return true;
    }

    /**
     * Getters return defaultValue both for a null context and for an absent key; a value stored
     * under the key with another type makes the SharedPreferences getter throw ClassCastException.
     */
    public static boolean b(Context context, String key, boolean defaultValue) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return defaultValue;
        }
        b(context);
        return a.getBoolean(key, defaultValue);
    }

    public static int b(Context context, String key, int defaultValue) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return defaultValue;
        }
        b(context);
        return a.getInt(key, defaultValue);
    }

    public static long b(Context context, String key, long defaultValue) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return defaultValue;
        }
        b(context);
        return a.getLong(key, defaultValue);
    }

    public static String b(Context context, String key, String defaultValue) {
        if (!a(context)) {
            cn.jiguang.d.d_2.g(z[1], z[0]);
            return defaultValue;
        }
        b(context);
        return a.getString(key, defaultValue);
    }

    // Opens the preferences once; while ServiceConfig.appContext is unset they are reopened on every call.
    private static void b(Context context) {
        if (a == null) {
            // MODE_MULTI_PROCESS makes getSharedPreferences reload the file when another process
            // has changed it, so reopening can pick up values written elsewhere.
            a = context.getSharedPreferences(z[3], Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        } else {
            if (ServiceConfig.appContext == null) {
                a = context.getSharedPreferences(z[3], Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            }
        }
    }

    static {
        // Decodes the string table: each char is XORed with a five-entry key cycled by position.
        String[] table = new String[4];
        String encoded = "";
        // Selects the slot for the next decoded string. Starting at -1 takes the default branch
        // first, so slots fill as 0, then 1 (stage 0), 2 (stage 1) and 3 (stage 2), after which
        // the outer loop ends.
        int stage = -1;
        int slot = 0;
        decodeAll:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            boolean decoding;
            if (length <= 1) {
                pos = 0;
                decoding = true;
            } else {
                pos = 0;
                decoding = false;
            }
            // Alternates between a length check and decoding one char: each pass with decoding set
            // XORs chars[pos], then pos moves up by one, until pos reaches length.
            while (true) {
                if (decoding) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key depends only on position modulo 5; for example position 7 gives
                        // 7 % 5 = 2 and key 88.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 29;
                                break;
                            case 1:
                                key = 73;
                                break;
                            case 2:
                                key = 88;
                                break;
                            case 3:
                                key = 91;
                                break;
                            default:
                                key = 41;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decoding = false;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            table[slot] = value;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            continue decodeAll;
                        case 1:
                            table[slot] = value;
                            slot = 3;
                            encoded = "";
                            stage = 2;
                            continue decodeAll;
                        case 2:
                            table[slot] = value;
                            break decodeAll;
                        default:
                            table[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue decodeAll;
                    }
                }
                decoding = true;
            }
        }
        // Assigned only after all four slots have been set.
        z = table;
    }
}
