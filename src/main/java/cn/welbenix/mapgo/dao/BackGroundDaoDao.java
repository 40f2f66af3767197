/*
 * Maps BackGroundDao objects to rows of the BACK_GROUND_DAO table through greenDAO. greenDAO calls
 * the bind methods to fill insert and update statements, and the read methods to build entities
 * from query cursors. The table holds an integer key and one nullable text column. The key is
 * declared as a primitive long, so every row written carries an explicit id rather than one SQLite
 * picks.
 */
package cn.welbenix.mapgo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 用来存放bg 信息的表
 */
public class BackGroundDaoDao extends AbstractDao<BackGroundDao, Long> {

    public static final String TABLENAME = "BACK_GROUND_DAO";

    /**
     * Properties of entity BackGroundDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property indexes 0 and 1 must match the cursor offsets used below. Statement slots
         * are one-based, so property 0 binds to slot 1 and property 1 to slot 2.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property BackGround = new Property(1, String.class, "backGround", false, "BACK_GROUND");
    }


    public BackGroundDaoDao(DaoConfig config) {
        super(config);
    }
    
    public BackGroundDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BACK_GROUND_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"BACK_GROUND\" TEXT);"); // 1: backGround
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BACK_GROUND_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BackGroundDao entity) {
        // Statements are reused, so all slots are cleared first. A null background then skips its
        // bind and the column is written as NULL, not as the previous entity's text.
        stmt.clearBindings();
        // The id is always bound because the column is typed long. The column has no
        // AUTOINCREMENT, so two inserts with id 0 through insertOrReplace hit the same row.
        stmt.bindLong(1, entity.getId());
 
        String backGround = entity.getBackGround();
        if (backGround != null) {
            stmt.bindString(2, backGround);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BackGroundDao entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement version, for paths that pass a raw Android
        // SQLiteStatement; keep the two identical.
        stmt.bindLong(1, entity.getId());
 
        String backGround = entity.getBackGround();
        if (backGround != null) {
            stmt.bindString(2, backGround);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 0 the key is
        // column 0 and the text is column 1.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BackGroundDao readEntity(Cursor cursor, int offset) {
        // A NULL BACK_GROUND column becomes a null field instead of being read with getString.
        BackGroundDao entity = new BackGroundDao( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // backGround
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BackGroundDao entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setBackGround(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BackGroundDao entity, long rowId) {
        // Stores the row id returned by the insert in the entity, so the caller's object carries
        // the key the database used.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BackGroundDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BackGroundDao entity) {
        // Every call throws, whatever the entity holds.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
