/*
 * Maps MediaInfo to the MEDIA_INFO SQLite table for greenDAO: it creates and drops the table,
 * binds an entity's fields into insert and update statements, and builds or refills entities from
 * cursor rows. Each field has one position shared by its Properties ordinal, the column order in
 * createTable, the statement parameter (ordinal plus one) and the cursor index (offset plus
 * ordinal). The key is the nullable id: a null id means the entity is not yet stored, and
 * updateKeyAfterInsert fills it from the row id after insert.
 */
package cn.welbenix.mapgo.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MediaInfoDao extends AbstractDao<MediaInfo, Long> {

    public static final String TABLENAME = "MEDIA_INFO";

    /**
     * Properties of entity MediaInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, primary-key flag and column name; the ordinals 0 to 10
         * must match the createTable column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property CompressPath = new Property(2, String.class, "compressPath", false, "COMPRESS_PATH");
        public final static Property UrlPath = new Property(3, String.class, "urlPath", false, "URL_PATH");
        public final static Property MimeTye = new Property(4, String.class, "mimeTye", false, "MIME_TYE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property Position = new Property(8, int.class, "position", false, "POSITION");
        public final static Property Tag = new Property(9, String.class, "tag", false, "TAG");
        public final static Property IsAvater = new Property(10, boolean.class, "isAvater", false, "IS_AVATER");
    }


    public MediaInfoDao(DaoConfig config) {
        super(config);
    }

    public MediaInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is, even if its columns differ.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four int columns and IS_AVATER are NOT NULL because their Java fields are
        // primitives; the String columns accept NULL, and a NULL _id gets the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT ," + // 1: filePath
                "\"COMPRESS_PATH\" TEXT ," + // 2: compressPath
                "\"URL_PATH\" TEXT ," + // 3: urlPath
                "\"MIME_TYE\" TEXT ," + // 4: mimeTye
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"POSITION\" INTEGER NOT NULL ," + // 8: position
                "\"TAG\" TEXT ," + // 9: tag
                "\"IS_AVATER\" INTEGER NOT NULL);"); // 10: isAvater
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaInfo entity) {
        // The statement is reused across entities, so without this a null field would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so the index is the Property ordinal plus one;
            // leaving id unbound lets AUTOINCREMENT pick the row id.
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }

        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(3, compressPath);
        }

        String urlPath = entity.getUrlPath();
        if (urlPath != null) {
            stmt.bindString(4, urlPath);
        }

        String mimeTye = entity.getMimeTye();
        if (mimeTye != null) {
            stmt.bindString(5, mimeTye);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getPosition());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(10, tag);
        }
        // Stored as 1 for true and 0 for false.
        stmt.bindLong(11, entity.getIsAvater() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }

        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(3, compressPath);
        }

        String urlPath = entity.getUrlPath();
        if (urlPath != null) {
            stmt.bindString(4, urlPath);
        }

        String mimeTye = entity.getMimeTye();
        if (mimeTye != null) {
            stmt.bindString(5, mimeTye);
        }
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getPosition());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(10, tag);
        }
        stmt.bindLong(11, entity.getIsAvater() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at offset; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MediaInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so the cursor must list this table's columns in
        // createTable order from offset on, e.g. offset 3 puts TAG at index 12.
        MediaInfo entity = new MediaInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // compressPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // urlPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mimeTye
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.getInt(offset + 8), // position
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tag
            cursor.getShort(offset + 10) != 0 // isAvater
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MediaInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompressPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrlPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMimeTye(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setPosition(cursor.getInt(offset + 8));
        entity.setTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsAvater(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MediaInfo entity, long rowId) {
        // Writes the new row id back into the entity, so later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MediaInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MediaInfo entity) {
        // Unlike getKey, needs a non-null entity; a null id means the entity has not been stored
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
