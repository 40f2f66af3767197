/*
 * A single shared SQLite store of records keyed by a path string, built on DatabaseOpenHelper.
 * getInstance creates the one instance under the lock f and keeps the first caller's context.
 * openDatabase must succeed before any query or write, because every other method uses the
 * database field it sets. Table, column and statement names come from the z table decoded in the
 * static block, and a lists the columns queryRecord returns. Every instance method is synchronized
 * on the instance, and most failures are printed or passed to d_2 and turned into 0, false or a
 * null cursor instead of being thrown.
 */
package cn.jiguang.ald.c.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class RecordDatabase {

    /**
     * The helper made with the first context; the file is opened only when openDatabase asks for
     * it.
     */
    private DatabaseOpenHelper c;
    /**
     * Null until openDatabase succeeds. close closes it without clearing the field, so
     * openDatabase has to run again before the next use.
     */
    private SQLiteDatabase database;
    /**
     * The context of the first getInstance call; contexts passed later are not kept.
     */
    private Context b;
    private static RecordDatabase e;
    /**
     * The lock for creating the instance. It is assigned at the end of the static block, which
     * finishes before any static method can run.
     */
    private static Object f;
    /**
     * The 12 column names queryRecord requests, built in the static block.
     */
    public static final String a[];
    /**
     * The 23 decoded strings, indexed directly by every method: z[14] is the table passed to
     * insert, query and update, eleven entries are column keys, and others are statement parts or
     * strings handed to d_2.
     */
    private static final String z[];

    private RecordDatabase(Context ctx) {
        this.b = ctx;
        this.c = new DatabaseOpenHelper(ctx);
    }

    /**
     * The first call builds the instance with its context; every later call returns that same
     * object, whatever context it passes.
     */
    public static RecordDatabase getInstance(Context context1) {
        synchronized(f) {
            if(e == null)
                e = new RecordDatabase(context1);
        }
        return e;
    }

    private synchronized boolean e() {
        // If getWritableDatabase throws, the exception message goes to d_2.i, false is returned
        // and database keeps its earlier value.
        boolean retValue = false;
        try {
            database = c.getWritableDatabase();
            retValue = true;
        } catch(Exception exception) {
            cn.jiguang.d.d_2.i(z[19], (new StringBuilder(z[22])).append(exception.getMessage()).toString());
        }
        return retValue;
    }

    private synchronized boolean f() {
        // Same flow as e but with getReadableDatabase, so a failure leaves database unchanged and
        // returns false.
        boolean retValue = false;
        try {
            database = c.getReadableDatabase();
            retValue = true;
        } catch(Exception exception) {
            cn.jiguang.d.d_2.i(z[19], (new StringBuilder(z[18])).append(exception.getMessage()).toString());
        }
        return retValue;
    }

    public final synchronized long insertRecord(String path, String access, String previous, String ref, String component, int period, int count, int append, int flag, int time, int status) {
        // z[4] is set to 1 and z[7] to 0 on every new row. The other nine columns take path,
        // access, previous, ref, component, period, append, flag and time, in the order a lists
        // them.
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(z[10], path);
        contentvalues.put(z[9], access);
        contentvalues.put(z[8], previous);
        contentvalues.put(z[17], ref);
        contentvalues.put(z[15], component);
        contentvalues.put(z[6], Integer.valueOf(period));
        contentvalues.put(z[4], Integer.valueOf(1));
        contentvalues.put(z[16], Integer.valueOf(append));
        contentvalues.put(z[13], Integer.valueOf(flag));
        contentvalues.put(z[11], Integer.valueOf(time));
        contentvalues.put(z[7], Integer.valueOf(0));
        long rownum = 0L;
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails inside it. 0
        // comes back only if something else throws, such as a database that was never opened.
        try {
            rownum = database.insert(z[14], null, contentvalues);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return rownum;
    }

    public final synchronized CacheRecord cursorToRecord(Cursor cursor) {
        // Expects a cursor already on a row, as queryRecord leaves it; a null or empty cursor
        // gives null.
        if(cursor == null || cursor.getCount() == 0) {
            cn.jiguang.d.d_2.c(z[19], z[21]);
            return null;
        }

        CacheRecord record = new CacheRecord();
        // For a queryRecord cursor, index i is column a[i], so index 0 (z[10], the path) is
        // skipped and indexes 1 to 11 feed the eleven setters. If a read throws, the fields set so
        // far stay and the partly filled record is still returned.
        try {
            record.setName(cursor.getString(1));
            record.setAppKey(cursor.getString(2));
            record.setVersion(cursor.getString(3));
            record.setChannel(cursor.getString(4));
            record.setDeviceId(cursor.getString(5));
            record.setCount(cursor.getInt(6));
            record.setSuccessCount(cursor.getInt(7));
            record.setFailCount(cursor.getInt(8));
            record.setStartTime(cursor.getInt(9));
            record.setEndTime(cursor.getInt(10));
            record.setDuration(cursor.getInt(11));

        } catch(Exception exception) {
            exception.printStackTrace();
        }
        cn.jiguang.d.d_2.e(z[19], record.toString());
        return record;
    }

    public final synchronized void close() {
        if(database != null)
            database.close();
    }

    public final synchronized boolean exists(String path) {
        Cursor cursor = null;
        boolean exists = false;
        // The path is bound where z[20] leaves the placeholder. Any nonzero first column of the
        // first row means true; an empty result makes getInt throw, which is caught and gives
        // false.
        String sql = (new StringBuilder(z[20])).append("?").toString();
        try {
            cursor = database.rawQuery(sql, new String[] { path });
            if(cursor != null) {
                cursor.moveToFirst();
                if(cursor.getInt(0) != 0) {
                    exists = true;
                } else {
                    exists = false;
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            return exists;
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return exists;
    }

    // Opens the database for writing when true, otherwise for reading.
    public final synchronized boolean openDatabase(boolean writeable) {
        // The result tells the caller whether the field every other method needs is usable; after
        // close, this must run again.
        if(writeable)
            return e();
        return f();
    }

    public final synchronized int countRecords(boolean pending) {
        Cursor cursor = null;
        int retType = 0;
        String type;
        // pending picks column z[4], which insertRecord sets to 1, over z[6], which holds period.
        // That name is spliced between z[3] and z[5] to form the statement. The first column of
        // the first row is returned, or 0 when the result is empty or anything throws.
        if(pending) {
            type = z[4];
        } else {
            type = z[6];
        }
        String sqlBuilder = (new StringBuilder(z[3])).append(type).append(z[5]).toString();
        try {
            cursor = database.rawQuery(sqlBuilder, null);
            if(cursor != null) {
                cursor.moveToFirst();
                retType = cursor.getInt(0);
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            return retType;
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return retType;
    }

    public final synchronized Cursor queryRecord(String path) {
        Cursor cursor = null;
        String sql = (new StringBuilder(z[12])).append("?").toString();
        try {
            // A distinct query on table z[14] for the columns in a, with the z[12] selection bound
            // to path. The cursor comes back on its first row, or null if the query throws, and
            // the caller must close it.
            cursor = database.query(true, z[14], a, sql, new String[] { path }, null, null, null, null);
            if(cursor != null)
                cursor.moveToFirst();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return cursor;
    }

    public final synchronized void createTable() {
        // Runs statement z[2]; any failure is printed and otherwise ignored, so the caller gets no
        // signal.
        String sql = z[2];
        try {
            database.execSQL(sql);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public final synchronized boolean updateRecord(String path, String access, String previous, String ref, String component, int period, int count, int current, int total, int time, int status) {
        boolean retValue = false;
        // Uses the same z[12] selection as queryRecord, bound to path, and writes all eleven
        // columns from the arguments, including z[4] and z[7], which insertRecord fixes.
        String sql = (new StringBuilder(z[12])).append("?").toString();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(z[10], path);
        contentvalues.put(z[9], access);
        contentvalues.put(z[8], previous);
        contentvalues.put(z[17], ref);
        contentvalues.put(z[15], component);
        contentvalues.put(z[6], Integer.valueOf(period));
        contentvalues.put(z[4], Integer.valueOf(count));
        contentvalues.put(z[16], Integer.valueOf(current));
        contentvalues.put(z[13], Integer.valueOf(total));
        contentvalues.put(z[11], Integer.valueOf(time));
        contentvalues.put(z[7], Integer.valueOf(status));
        try {
            // true when at least one row matched; every matching row gets the same values.
            int rownum = database.update(z[14], contentvalues, sql, new String[] { path });
            if(rownum > 0)
                retValue = true;
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return retValue;
    }

    public final synchronized Cursor queryAllRecords() {
        Cursor cursor = null;
        // Returns the result of statement z[0] moved to its first row, or null if the query
        // throws; the caller closes it.
        String sql = z[0];
        try {
            cursor = database.rawQuery(sql, null);
            if(cursor != null)
                cursor.moveToFirst();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return cursor;
    }

    public final synchronized Cursor queryPending() {
        // Same as queryAllRecords but with statement z[1].
        String sql = z[1];
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if(cursor != null)
                cursor.moveToFirst();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return cursor;
    }

    static {
        // Decodes the string table (each char XORed with a five-entry key cycled by position),
        // then builds the column list from the decoded entries.
        String[] entries = new String[23];
        String[] table = null;
        String encoded = "";
        int stage = -1;
        int slot = 0;
        // Works like DatabaseOpenHelper's table but with keys 26, 99, 91, 3 and 45 by position mod
        // 5, so position 4 uses 45. stage starts at -1: the default branch stores slot 0, stages 0
        // to 20 store slots 1 to 21, and stage 21 stores slot 22.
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
            while (true) {
                if (decoding) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (keyIndex % 5) {
                            case 0:
                                key = 26;
                                break;
                            case 1:
                                key = 99;
                                break;
                            case 2:
                                key = 91;
                                break;
                            case 3:
                                key = 3;
                                break;
                            default:
                                key = 45;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // A non-empty array leaves after one char, so each pass decodes one
                        // position and then checks whether pos has reached length.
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
                            entries[slot] = value;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            continue decodeAll;
                        case 1:
                            entries[slot] = value;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            continue decodeAll;
                        case 2:
                            entries[slot] = value;
                            encoded = "";
                            stage = 3;
                            slot = 4;
                            continue decodeAll;
                        case 3:
                            entries[slot] = value;
                            encoded = "";
                            stage = 4;
                            slot = 5;
                            continue decodeAll;
                        case 4:
                            entries[slot] = value;
                            encoded = "";
                            stage = 5;
                            slot = 6;
                            continue decodeAll;
                        case 5:
                            entries[slot] = value;
                            encoded = "";
                            stage = 6;
                            slot = 7;
                            continue decodeAll;
                        case 6:
                            entries[slot] = value;
                            encoded = "";
                            stage = 7;
                            slot = 8;
                            continue decodeAll;
                        case 7:
                            entries[slot] = value;
                            encoded = "";
                            stage = 8;
                            slot = 9;
                            continue decodeAll;
                        case 8:
                            entries[slot] = value;
                            encoded = "";
                            stage = 9;
                            slot = 10;
                            continue decodeAll;
                        case 9:
                            entries[slot] = value;
                            encoded = "";
                            stage = 10;
                            slot = 11;
                            continue decodeAll;
                        case 10:
                            entries[slot] = value;
                            slot = 12;
                            encoded = "";
                            stage = 11;
                            continue decodeAll;
                        case 11:
                            entries[slot] = value;
                            slot = 13;
                            encoded = "";
                            stage = 12;
                            continue decodeAll;
                        case 12:
                            entries[slot] = value;
                            slot = 14;
                            encoded = "";
                            stage = 13;
                            continue decodeAll;
                        case 13:
                            entries[slot] = value;
                            encoded = "";
                            stage = 14;
                            slot = 15;
                            continue decodeAll;
                        case 14:
                            entries[slot] = value;
                            encoded = "";
                            stage = 15;
                            slot = 16;
                            continue decodeAll;
                        case 15:
                            entries[slot] = value;
                            encoded = "";
                            stage = 16;
                            slot = 17;
                            continue decodeAll;
                        case 16:
                            entries[slot] = value;
                            slot = 18;
                            encoded = "";
                            stage = 17;
                            continue decodeAll;
                        case 17:
                            entries[slot] = value;
                            slot = 19;
                            encoded = "";
                            stage = 18;
                            continue decodeAll;
                        case 18:
                            entries[slot] = value;
                            slot = 20;
                            encoded = "";
                            stage = 19;
                            continue decodeAll;
                        case 19:
                            entries[slot] = value;
                            slot = 21;
                            encoded = "";
                            stage = 20;
                            continue decodeAll;
                        case 20:
                            entries[slot] = value;
                            slot = 22;
                            encoded = "";
                            stage = 21;
                            continue decodeAll;
                        case 21:
                            entries[slot] = value;
                            // After the 23rd string, the full table moves to table and entries
                            // becomes the 12-slot column list with z[10] in slot 0. One more
                            // string is then decoded into slot 1.
                            table = entries;
                            entries = new String[12];
                            entries[0] = table[10];
                            encoded = "";
                            stage = 22;
                            slot = 1;
                            continue decodeAll;
                        case 22:
                            entries[slot] = value;
                            // The rest of a copies z entries in the order insertRecord writes its
                            // columns, so a[i] names cursor index i of a queryRecord result.
                            entries[2] = table[9];
                            entries[3] = table[8];
                            entries[4] = table[17];
                            entries[5] = table[15];
                            entries[6] = table[6];
                            entries[7] = table[4];
                            entries[8] = table[16];
                            entries[9] = table[13];
                            entries[10] = table[11];
                            entries[11] = table[7];
                            break decodeAll;
                        default:
                            entries[slot] = value;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue decodeAll;
                    }
                }
                decoding = true;
            }
        }
        z = table;
        a = entries;
        // f is assigned after z and a. Because the class finishes initializing before getInstance
        // can run, the lock is set whenever getInstance runs.
        f = new Object();
    }
}
