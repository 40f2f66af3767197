/*
 * Ties the seven DAO classes to one schema version. The constructor registers each DAO so
 * AbstractDaoMaster builds its config, and newSession passes those configs to a DaoSession.
 * createAllTables and dropAllTables run each DAO's table statement in the same fixed order.
 * OpenHelper creates all tables on a new database; DevOpenHelper answers a version change by
 * dropping and recreating every table, which discards the stored rows.
 */
package cn.welbenix.mapgo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /** Database version. */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Opens the named database with DevOpenHelper, so a file found at an older schema version is
     * emptied before the session is returned.
     */
    public static DaoSession newDevSession(Context context, String name) {

        Database db = new DevOpenHelper(context, name)
            .getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so both constructors share the
        // same registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO left out of this list has no entry in daoConfigMap. DaoSession's constructor would
        // then fail when it calls clone on the null that get returns.
        registerDaoClass(UserChatPowerDao.class);
        registerDaoClass(BackGroundDaoDao.class);
        registerDaoClass(BlackInfoDao.class);
        registerDaoClass(VideoDao.class);
        registerDaoClass(LocationInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(MediaInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes the session cache loaded entities by key, so repeated loads of one
        // row return the same instance until DaoSession.clear.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A brand-new database has no tables yet, so plain CREATE TABLE is used without IF NOT
            // EXISTS.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps a table absent from the old schema from stopping the upgrade.
            // onCreate then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserChatPowerDao.createTable(db, ifNotExists);
        BackGroundDaoDao.createTable(db, ifNotExists);
        BlackInfoDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
        LocationInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        MediaInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserChatPowerDao.dropTable(db, ifExists);
        BackGroundDaoDao.dropTable(db, ifExists);
        BlackInfoDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
        LocationInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        MediaInfoDao.dropTable(db, ifExists);
    }

}
