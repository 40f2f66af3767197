/*
 * Stores BlackInfo objects in the BLACK_INFO table through greenDAO. bindValues copies an entity's
 * seven fields into a prepared statement, readEntity builds or refreshes an entity from a cursor
 * row, and the key methods let greenDAO tell stored entities from new ones. The key is a nullable
 * Long over an AUTOINCREMENT column, so a new entity can be inserted with no id and receives one
 * from SQLite. Many rows can share one USER_ID, which is how one user's whole list is fetched.
 */
package cn.welbenix.mapgo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BlackInfoDao extends AbstractDao<BlackInfo, Long> {

    public static final String TABLENAME = "BLACK_INFO";

    /**
     * Properties of entity BlackInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indexes 0 to 6 give the column order used by createTable, the bind slots (index plus
         * one) and the cursor offsets. A new field must be added consistently in all four places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property BlackId = new Property(2, String.class, "blackId", false, "BLACK_ID");
        public final static Property BlackNick = new Property(3, String.class, "blackNick", false, "BLACK_NICK");
        public final static Property BlackSex = new Property(4, String.class, "blackSex", false, "BLACK_SEX");
        public final static Property BlackAvatar = new Property(5, String.class, "blackAvatar", false, "BLACK_AVATAR");
        public final static Property BlackBirthday = new Property(6, String.class, "blackBirthday", false, "BLACK_BIRTHDAY");
    }


    public BlackInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BlackInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. USER_ID is NOT NULL to
        // match the primitive userId field, which cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"BLACK_ID\" TEXT," + // 2: blackId
                "\"BLACK_NICK\" TEXT," + // 3: blackNick
                "\"BLACK_SEX\" TEXT," + // 4: blackSex
                "\"BLACK_AVATAR\" TEXT," + // 5: blackAvatar
                "\"BLACK_BIRTHDAY\" TEXT);"); // 6: blackBirthday
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackInfo entity) {
        // clearBindings resets every slot to NULL, so each null field skipped below is written as
        // NULL, not as a value left from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, and SQLite then generates the key. For example, a
        // BlackInfo made with the no-argument constructor gets a fresh id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed because userId is primitive; an owner that was never set is
        // stored as 0.
        stmt.bindLong(2, entity.getUserId());
 
        String blackId = entity.getBlackId();
        if (blackId != null) {
            stmt.bindString(3, blackId);
        }
 
        String blackNick = entity.getBlackNick();
        if (blackNick != null) {
            stmt.bindString(4, blackNick);
        }
 
        String blackSex = entity.getBlackSex();
        if (blackSex != null) {
            stmt.bindString(5, blackSex);
        }
 
        String blackAvatar = entity.getBlackAvatar();
        if (blackAvatar != null) {
            stmt.bindString(6, blackAvatar);
        }
 
        String blackBirthday = entity.getBlackBirthday();
        if (blackBirthday != null) {
            stmt.bindString(7, blackBirthday);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackInfo entity) {
        // Same steps as the DatabaseStatement version, for greenDAO paths that hand over an
        // Android SQLiteStatement. Both must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String blackId = entity.getBlackId();
        if (blackId != null) {
            stmt.bindString(3, blackId);
        }
 
        String blackNick = entity.getBlackNick();
        if (blackNick != null) {
            stmt.bindString(4, blackNick);
        }
 
        String blackSex = entity.getBlackSex();
        if (blackSex != null) {
            stmt.bindString(5, blackSex);
        }
 
        String blackAvatar = entity.getBlackAvatar();
        if (blackAvatar != null) {
            stmt.bindString(6, blackAvatar);
        }
 
        String blackBirthday = entity.getBlackBirthday();
        if (blackBirthday != null) {
            stmt.bindString(7, blackBirthday);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of the 0 that getLong alone would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlackInfo readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its property index. With offset 3, as when another
        // table's columns come first in a joined cursor, id is column 3 and birthday is column 9.
        BlackInfo entity = new BlackInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // blackId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // blackNick
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // blackSex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // blackAvatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // blackBirthday
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlackInfo entity, int offset) {
        // Overwrites every field of the existing instance, including resetting strings to null. No
        // value from before the refresh survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setBlackId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBlackNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBlackSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlackAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBlackBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BlackInfo entity, long rowId) {
        // Copies the generated row id into the entity, so hasKey reports true for it from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlackInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BlackInfo entity) {
        // A null id means unsaved. Any non-null id, including 0, counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
