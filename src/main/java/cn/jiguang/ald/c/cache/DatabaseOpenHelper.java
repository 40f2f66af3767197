/*
 * Opens the database named by strings[4] at version 1 and sets up its schema with statements from
 * a five-entry string table. The static block fills that table before any constructor or callback
 * can index it. onCreate runs entry 1, onUpgrade runs entry 0 and then onCreate, and a downgrade
 * is accepted with no change.
 */
package cn.jiguang.ald.c.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jiguang.ald.log.LogHelper;

final class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String[] strings;

    // XOR-decodes the string table
    static {
        // Each pass takes one string and XORs every char with a key picked by its position mod 5:
        // 47, 4, 60, 104, 20, so position 7 uses 60. The result is interned and stored. step
        // starts at -1, so the default branch fills slot 0; steps 0 to 2 fill slots 1 to 3, and
        // step 3 fills slot 4 and publishes the array.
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
                                key = 47;
                                break;
                            case 1:
                                key = 4;
                                break;
                            case 2:
                                key = 60;
                                break;
                            case 3:
                                key = 104;
                                break;
                            default:
                                key = 20;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        next++;
                        // With a non-empty array this breaks after one char, so the outer loop
                        // alternates between decoding one position and checking whether pos has
                        // reached length.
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
                            encoded = "";
                            step = 3;
                            slot = 4;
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

    public DatabaseOpenHelper(Context context) {
        // The delegate hands null and 1 to SQLiteOpenHelper, so the file is always opened at
        // version 1 with no cursor factory.
        this(context, strings[4], null, 1);
    }

    private DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Any failure of the statement is caught and logged, so onCreate returns normally.
        // SQLiteOpenHelper then still commits version 1 for the file.
        try {
            database.execSQL(strings[1]);
        }
        catch(Exception e) {
            LogHelper.verbose(strings[3], strings[2]);
            return;
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Entry 0 runs first and onCreate second, so an upgrade ends with the same creation
        // statement a fresh database gets.
        database.execSQL(strings[0]);
        this.onCreate(database);
    }
}
