/*
 * Maps UserChatPower to the USER_CHAT_POWER table for greenDAO with three columns: _id,
 * M_USER_PHONE and MY_LEVEL, in that order. createTable and dropTable manage the table, the
 * bindValues overloads write an entity into parameters 1 to 3, and both readEntity variants read
 * the same three columns. The id stays null until insert, when updateKeyAfterInsert copies the row
 * id into it.
 */
package cn.welbenix.mapgo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserChatPowerDao extends AbstractDao<UserChatPower, Long> {

    public static final String TABLENAME = "USER_CHAT_POWER";

    /**
     * Properties of entity UserChatPower.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name M_USER_PHONE comes from the field mUserPhone; queries should use this
         * Property rather than a spelled-out name.
         */
        public final static Property MUserPhone = new Property(1, String.class, "mUserPhone", false, "M_USER_PHONE");
        public final static Property MyLevel = new Property(2, int.class, "myLevel", false, "MY_LEVEL");
    }


    public UserChatPowerDao(DaoConfig config) {
        super(config);
    }

    public UserChatPowerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // M_USER_PHONE has no UNIQUE constraint, so several rows may hold the same phone; MY_LEVEL
        // is NOT NULL to match the int field.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CHAT_POWER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_USER_PHONE\" TEXT ," + // 1: mUserPhone
                "\"MY_LEVEL\" INTEGER NOT NULL);"); // 2: myLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CHAT_POWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserChatPower entity) {
        // Clears the previous entity's values, so a null phone is written as NULL rather than
        // reused.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mUserPhone = entity.getMUserPhone();
        if (mUserPhone != null) {
            stmt.bindString(2, mUserPhone);
        }
        // The level is always bound because the column is NOT NULL; an unset field writes 0.
        stmt.bindLong(3, entity.getMyLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserChatPower entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mUserPhone = entity.getMUserPhone();
        if (mUserPhone != null) {
            stmt.bindString(2, mUserPhone);
        }
        stmt.bindLong(3, entity.getMyLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserChatPower readEntity(Cursor cursor, int offset) {
        // Expects _id, M_USER_PHONE and MY_LEVEL at offset, offset+1 and offset+2, e.g. offset 0
        // reads columns 0 to 2.
        UserChatPower entity = new UserChatPower( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mUserPhone
            cursor.getInt(offset + 2) // myLevel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserChatPower entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMUserPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMyLevel(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserChatPower entity, long rowId) {
        // Stores the row id in the entity, which makes hasKey true for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserChatPower entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserChatPower entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
