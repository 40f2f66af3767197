/*
 * Gives the app one process-wide access point to the mapgo_database file. getInstance builds the
 * manager lazily; it opens the database with a helper that migrates rows on a schema change and
 * keeps one DaoSession for all calls. The methods wrap that session for user key-value pairs,
 * locations, a single background record, videos, per-user blacklists and chat power levels. The
 * blacklist and chat power methods catch and print exceptions, so callers get null or no effect
 * instead of an error.
 */
package cn.welbenix.mapgo.dao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * GreenDao-操作数据库
 */
public class DatabaseManager {
    private static final String DATABASE_MAPGO_NAME = "mapgo_database";

    /**
     * volatile makes the fully built manager visible to other threads as soon as the field is
     * written.
     */
    private static volatile DatabaseManager sDatabaseManager;

    private Context applicationContext;

    private DaoMaster daoMaster;

    private DaoSession daoSession;

    private DatabaseManager(@NonNull Context context) {
        // Only the application context is kept, so the singleton does not hold a reference to the
        // context passed in.
        applicationContext = context.getApplicationContext();
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(applicationContext, DATABASE_MAPGO_NAME) {

            @Override
            public void onCreate(Database db) {
                super.onCreate(db);
                Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            }

            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                Log.i("greenDAO", "onUpgrade tables for schema version " + DaoMaster.SCHEMA_VERSION);
                // Unlike DevOpenHelper, this keeps rows across a schema bump; only the listed DAO
                // classes have their data carried over.
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, UserInfoDao.class, LocationInfoDao.class, MediaInfoDao.class, VideoDao.class, BlackInfoDao.class
                 ,BackGroundDaoDao.class, UserChatPowerDao.class);
            }
        };
        // Opening the writable database runs onCreate or onUpgrade first, so the schema is current
        // before the session is made.
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static DatabaseManager getInstance(@NonNull Context context) {
        // The null check is repeated inside the lock, so two threads arriving together build
        // only one manager.
        if (null == sDatabaseManager) {
            synchronized (DatabaseManager.class) {
                if (null == sDatabaseManager) {
                    sDatabaseManager = new DatabaseManager(context);
                }
            }
        }

        return sDatabaseManager;
    }

    /**
     * 设置用户信息
     */
    public long setUserInfo(String key, String value) {
        UserInfo userInfo = new UserInfo();
        userInfo.setKey(key);
        userInfo.setValue(value);
        // Returns the SQLite row id of the written row.
        return daoSession.getUserInfoDao().insertOrReplace(userInfo);
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo(String key) {
        // unique() gives null when no row has this key and throws if more than one matches.
        return daoSession.getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Key.eq
                (key)).unique();
    }

    /**
     * 设置当前位置
     */
    public long setLocation(@NonNull LocationInfo locationInfo) {
        return daoSession.getLocationInfoDao().insertOrReplace(locationInfo);
    }

    /***
     * 获取当前位置
     */
    public LocationInfo getLocation(long userId) {
        return daoSession.getLocationInfoDao().queryBuilder().where(LocationInfoDao.Properties
                .UserId.eq(userId)).unique();
    }

    /**
     * 设置背景
     * @param backGround
     */
    public void backGround(String backGround) {
        // The id is always 0, so each call replaces the same row, and getBackGround reads it back
        // by that id.
        BackGroundDao bg =  new BackGroundDao(0L, backGround);
        daoSession.getBackGroundDaoDao().insertOrReplace(bg);
    }

    /***
     * 获取背景
     */
    public BackGroundDao getBackGround() {
        return daoSession.getBackGroundDaoDao().queryBuilder().where(BackGroundDaoDao.Properties
                .Id.eq(0L)).unique();
    }

    /**
     * 向数据表插入一条数据
     */
    public long insertVideo(Video video) {
        return daoSession.getVideoDao().insertOrReplace(video);

    }

    /**
     * Returns all BlackInfo rows owned by userId, an empty list when there are none, or null if
     * the query throws.
     */
    public List<BlackInfo> getBlacklist(long userId) {
        try {
            return  daoSession.getBlackInfoDao().queryBuilder().where(BlackInfoDao.Properties.UserId.eq(userId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void insertBlacklist(BlackInfo info) {
        try {
            // A null id inserts a new row. An existing id replaces that row, so saving the same
            // stored BlackInfo again does not duplicate it.
            daoSession.getBlackInfoDao().insertOrReplace(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBlacklist(BlackInfo info) {
        try {
            // delete matches by the entity's key. Pass an instance read from the table, or one
            // whose id was set by an earlier insert.
            daoSession.getBlackInfoDao().delete(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取当前用户等级条
     * @param userPhone
     * @return
     */
    public List<UserChatPower> getUserChatPower(String userPhone) {
        try {
            return  daoSession.getUserChatPowerDao().queryBuilder().where(UserChatPowerDao.Properties.MUserPhone.eq(userPhone)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 插入不同等级消耗信息
     * @param info
     */
    public void inserUserChatPower(UserChatPower info) {
        try {
            daoSession.getUserChatPowerDao().insertOrReplace(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户当前等级
     * @param userPhone 用户手机号
     * @param myLevel 当前等级
     */
    public void upDateUserPower(String userPhone, int myLevel) {
        try {
            // Loads every row for the phone and writes the same level into each. A phone with no
            // rows leaves the table unchanged.
            List<UserChatPower> power = daoSession.getUserChatPowerDao().queryBuilder().where(UserChatPowerDao.Properties.MUserPhone.eq(userPhone)).list();
            if (power != null && power.size() > 0) {
                for (int i = 0; i < power.size(); i++) {
                    power.get(i).setMyLevel(myLevel);
                    daoSession.getUserChatPowerDao().update(power.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
