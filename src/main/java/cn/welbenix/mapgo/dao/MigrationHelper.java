/*
 * Carries data across a schema change for the tables of the given DAO classes. Each existing table
 * is first copied into a temporary table named table plus _TEMP. The listener then drops and
 * recreates every table, and only the columns present in both the old copy and the new schema are
 * copied back before the copy is dropped. Copying must finish for all tables before the drop,
 * because the drop removes the originals.
 */
package cn.welbenix.mapgo.dao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries the rows of the given tables over a schema change: each table is copied aside, all tables
 * are dropped and created anew, and the columns that both versions have are copied back.
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // DaoConfig reads each DAO's table name and column list, which describe the new schema.
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            copyAside(db, config.tablename);
        }
        listener.onDropAllTables(db, true);
        // ifNotExists is false because the tables were just dropped; a leftover table here would
        // make CREATE fail.
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            restore(db, config.tablename, config.allColumns);
        }
    }

    private static void copyAside(Database db, String table) {
        // A table new in this version has nothing to copy; restore then finds no temp table and
        // skips it.
        if (!tableExists(db, table)) {
            return;
        }
        String temp = table + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        // CREATE TEMPORARY TABLE ... AS SELECT keeps only rows and column names, not constraints,
        // and the copy lives only for this connection.
        db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
    }

    private static void restore(Database db, String table, String[] newColumns) {
        String temp = table + TEMP_SUFFIX;
        if (!tableExists(db, temp)) {
            return;
        }
        List<String> oldColumns = columnsOf(db, temp);
        List<String> common = new ArrayList<>();
        // E.g. the old copy has _id and KEY and the new table has _id, KEY and VALUE: only _id and
        // KEY are copied, and VALUE stays NULL.
        for (String column : newColumns) {
            if (oldColumns.contains(column)) {
                common.add("\"" + column + "\"");
            }
        }
        // With no shared column no INSERT runs, but the copy is still dropped.
        if (!common.isEmpty()) {
            String columns = TextUtils.join(",", common);
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }

    private static boolean tableExists(Database db, String table) {
        // One count for each schema, main and temp, so the sum finds both real tables and the
        // _TEMP copies.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE name = ? UNION ALL "
                + "SELECT COUNT(*) FROM sqlite_temp_master WHERE name = ?", new String[]{table, table});
        try {
            int count = 0;
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            return count > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
