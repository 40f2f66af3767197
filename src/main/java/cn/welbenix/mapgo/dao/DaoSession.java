/*
 * Holds one DAO per entity type over a single database handle. The constructor clones each config
 * from the master so that the identity scope attached to it belongs to this session alone. It then
 * builds each DAO on its clone and registers each DAO under its entity class, which lets the
 * generic calls of AbstractDaoSession find the right one. clear empties these per-session caches
 * and leaves the database untouched.
 */
package cn.welbenix.mapgo.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; they own the caches that clear() empties.
     */
    private final DaoConfig userChatPowerDaoConfig;
    private final DaoConfig backGroundDaoDaoConfig;
    private final DaoConfig blackInfoDaoConfig;
    private final DaoConfig videoDaoConfig;
    private final DaoConfig locationInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig mediaInfoDaoConfig;

    private final UserChatPowerDao userChatPowerDao;
    private final BackGroundDaoDao backGroundDaoDao;
    private final BlackInfoDao blackInfoDao;
    private final VideoDao videoDao;
    private final LocationInfoDao locationInfoDao;
    private final UserInfoDao userInfoDao;
    private final MediaInfoDao mediaInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache off the config stored in DaoMaster, so
        // a second session from the same master starts with its own empty cache.
        userChatPowerDaoConfig = daoConfigMap.get(UserChatPowerDao.class).clone();
        userChatPowerDaoConfig.initIdentityScope(type);

        backGroundDaoDaoConfig = daoConfigMap.get(BackGroundDaoDao.class).clone();
        backGroundDaoDaoConfig.initIdentityScope(type);

        blackInfoDaoConfig = daoConfigMap.get(BlackInfoDao.class).clone();
        blackInfoDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        locationInfoDaoConfig = daoConfigMap.get(LocationInfoDao.class).clone();
        locationInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        mediaInfoDaoConfig = daoConfigMap.get(MediaInfoDao.class).clone();
        mediaInfoDaoConfig.initIdentityScope(type);

        // Each DAO is built on the config prepared above and receives this session as its owner.
        userChatPowerDao = new UserChatPowerDao(userChatPowerDaoConfig, this);
        backGroundDaoDao = new BackGroundDaoDao(backGroundDaoDaoConfig, this);
        blackInfoDao = new BlackInfoDao(blackInfoDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);
        locationInfoDao = new LocationInfoDao(locationInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        mediaInfoDao = new MediaInfoDao(mediaInfoDaoConfig, this);

        // The entity class is the lookup key for AbstractDaoSession's generic methods. For
        // example, a generic insert of a BlackInfo is routed to blackInfoDao.
        registerDao(UserChatPower.class, userChatPowerDao);
        registerDao(BackGroundDao.class, backGroundDaoDao);
        registerDao(BlackInfo.class, blackInfoDao);
        registerDao(Video.class, videoDao);
        registerDao(LocationInfo.class, locationInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(MediaInfo.class, mediaInfoDao);
    }
    
    public void clear() {
        // Drops cached objects only. The next load reads the row again and builds a new instance,
        // while objects already handed out keep their old values.
        userChatPowerDaoConfig.clearIdentityScope();
        backGroundDaoDaoConfig.clearIdentityScope();
        blackInfoDaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
        locationInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        mediaInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls share one instance
     * and its cache.
     */
    public UserChatPowerDao getUserChatPowerDao() {
        return userChatPowerDao;
    }

    public BackGroundDaoDao getBackGroundDaoDao() {
        return backGroundDaoDao;
    }

    public BlackInfoDao getBlackInfoDao() {
        return blackInfoDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public LocationInfoDao getLocationInfoDao() {
        return locationInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public MediaInfoDao getMediaInfoDao() {
        return mediaInfoDao;
    }
}
