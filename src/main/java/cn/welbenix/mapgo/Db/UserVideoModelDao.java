/*
 * Maps UserVideoModel objects to rows of the SQLite table USER_VIDEO_MODEL for greenDAO, whose
 * AbstractDao base class drives inserts, loads and updates through the overrides below. The
 * Properties list fixes each column's ordinal, Java type and column name. createTable lays the
 * columns out in that same order. Both bindValues overloads write entity fields into statement
 * parameters numbered ordinal plus one, and both readEntity methods read cursor columns at offset
 * plus ordinal. Adding, removing or moving a column therefore means changing Properties,
 * createTable, both bindValues, both readEntity methods and the UserVideoModel constructor
 * together, or values land in the wrong columns.
 */
package cn.welbenix.mapgo.Db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.welbenix.mapgo.dao.DaoSession;
import cn.welbenix.mapgo.model.UserVideoModel;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "USER_VIDEO_MODEL".
*/
public class UserVideoModelDao extends org.greenrobot.greendao.AbstractDao<UserVideoModel, Long> {

    /**
     * The same table name is written out again as a literal inside createTable and dropTable
     * rather than taken from this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_VIDEO_MODEL";

    /**
     * Properties of entity UserVideoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Mid
         * is the only property flagged as the key, and it maps to "_id" rather than "MID". Its
         * ordinal 0 means it is read at cursor offset + 0 and bound at parameter index 1.
         */
        public final static Property Mid = new Property(0, long.class, "mid", true, "_id");
        /**
         * From here on every property is a plain column. Its ordinal must equal its position in
         * createTable and in the readEntity argument list, so UserId at ordinal 1 is read at
         * offset + 1 and bound at index 2.
         */
        public final static Property UserId = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property MusicId = new Property(2, long.class, "music_id", false, "MUSIC_ID");
        public final static Property MusicName = new Property(3, String.class, "music_name", false, "MUSIC_NAME");
        public final static Property MusicAuthor = new Property(4, String.class, "music_author", false, "MUSIC_AUTHOR");
        public final static Property MusicFace = new Property(5, String.class, "music_face", false, "MUSIC_FACE");
        public final static Property MusicLocation = new Property(6, String.class, "music_location", false, "MUSIC_LOCATION");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        /**
         * Sex and the other int properties are stored in INTEGER NOT NULL columns, so they always
         * hold a number and are read back without a null check.
         */
        public final static Property Sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property Text = new Property(9, String.class, "text", false, "TEXT");
        public final static Property Img = new Property(10, String.class, "img", false, "IMG");
        public final static Property Tid = new Property(11, long.class, "tid", false, "TID");
        /**
         * Lat and Lng are the only double properties, stored in REAL columns and bound with
         * bindDouble rather than bindLong.
         */
        public final static Property Lat = new Property(12, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(13, double.class, "lng", false, "LNG");
        public final static Property Look = new Property(14, int.class, "look", false, "LOOK");
        public final static Property Praise = new Property(15, int.class, "praise", false, "PRAISE");
        /**
         * IsPraise and IsFocus are kept as int, not boolean, so whatever integer the entity
         * carries is stored and read back unchanged.
         */
        public final static Property IsPraise = new Property(16, int.class, "is_praise", false, "IS_PRAISE");
        public final static Property IsFocus = new Property(17, int.class, "is_focus", false, "IS_FOCUS");
        public final static Property Comment = new Property(18, int.class, "comment", false, "COMMENT");
        public final static Property Avatar = new Property(19, String.class, "avatar", false, "AVATAR");
        public final static Property RestNum = new Property(20, int.class, "rest_num", false, "REST_NUM");
        public final static Property Note = new Property(21, String.class, "note", false, "NOTE");
        public final static Property Link = new Property(22, String.class, "link", false, "LINK");
        public final static Property Type = new Property(23, int.class, "type", false, "TYPE");
        public final static Property VideoMp4 = new Property(24, String.class, "video_mp4", false, "VIDEO_MP4");
        public final static Property VideoUrl = new Property(25, String.class, "video_url", false, "VIDEO_URL");
        public final static Property VTopic = new Property(26, String.class, "v_topic", false, "V_TOPIC");
        public final static Property Forward = new Property(27, int.class, "forward", false, "FORWARD");
        public final static Property State2 = new Property(28, int.class, "state2", false, "STATE2");
        public final static Property Datatype = new Property(29, int.class, "datatype", false, "DATATYPE");
        /**
         * Distance is the last of 31 properties, ordinals 0 through 30, so it is bound at
         * parameter index 31 and read at offset + 30.
         */
        public final static Property Distance = new Property(30, String.class, "distance", false, "DISTANCE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the base class.
     */
    public UserVideoModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UserVideoModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is. With false, SQLite reports an error if the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backing primitive fields are declared NOT NULL, while TEXT columns accept NULL.
        // This matches bindValues, which leaves a null String unbound so it is stored as NULL.
        // Declaring "_id" INTEGER PRIMARY KEY makes it SQLite's rowid alias, which
        // updateKeyAfterInsert depends on.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_VIDEO_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mid
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"MUSIC_ID\" INTEGER NOT NULL ," + // 2: music_id
                "\"MUSIC_NAME\" TEXT," + // 3: music_name
                "\"MUSIC_AUTHOR\" TEXT," + // 4: music_author
                "\"MUSIC_FACE\" TEXT," + // 5: music_face
                "\"MUSIC_LOCATION\" TEXT," + // 6: music_location
                "\"NICKNAME\" TEXT," + // 7: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 8: sex
                "\"TEXT\" TEXT," + // 9: text
                "\"IMG\" TEXT," + // 10: img
                "\"TID\" INTEGER NOT NULL ," + // 11: tid
                "\"LAT\" REAL NOT NULL ," + // 12: lat
                "\"LNG\" REAL NOT NULL ," + // 13: lng
                "\"LOOK\" INTEGER NOT NULL ," + // 14: look
                "\"PRAISE\" INTEGER NOT NULL ," + // 15: praise
                "\"IS_PRAISE\" INTEGER NOT NULL ," + // 16: is_praise
                "\"IS_FOCUS\" INTEGER NOT NULL ," + // 17: is_focus
                "\"COMMENT\" INTEGER NOT NULL ," + // 18: comment
                "\"AVATAR\" TEXT," + // 19: avatar
                "\"REST_NUM\" INTEGER NOT NULL ," + // 20: rest_num
                "\"NOTE\" TEXT," + // 21: note
                "\"LINK\" TEXT," + // 22: link
                "\"TYPE\" INTEGER NOT NULL ," + // 23: type
                "\"VIDEO_MP4\" TEXT," + // 24: video_mp4
                "\"VIDEO_URL\" TEXT," + // 25: video_url
                "\"V_TOPIC\" TEXT," + // 26: v_topic
                "\"FORWARD\" INTEGER NOT NULL ," + // 27: forward
                "\"STATE2\" INTEGER NOT NULL ," + // 28: state2
                "\"DATATYPE\" INTEGER NOT NULL ," + // 29: datatype
                "\"DISTANCE\" TEXT);"); // 30: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error;
        // with true the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_VIDEO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, UserVideoModel entity) {
        // The statement may be reused from one entity to the next, and null strings below are
        // skipped rather than bound. Without clearing first, a skipped parameter would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Parameter indexes start at 1, one past the property ordinal. mid is a primitive long, so
        // it is always bound, and SQLite stores the row under that value instead of choosing a new
        // rowid.
        stmt.bindLong(1, entity.getMid());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMusicId());
 
        // A null String is left unbound and so stored as NULL, while an empty String is bound and
        // stored as an empty text value. readEntity turns those back into null and ""
        // respectively.
        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(4, musicName);
        }
 
        String musicAuthor = entity.getMusicAuthor();
        if (musicAuthor != null) {
            stmt.bindString(5, musicAuthor);
        }
 
        String musicFace = entity.getMusicFace();
        if (musicFace != null) {
            stmt.bindString(6, musicFace);
        }
 
        String musicLocation = entity.getMusicLocation();
        if (musicLocation != null) {
            stmt.bindString(7, musicLocation);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
        // The int value of sex is widened to long for bindLong. Every value in int range fits
        // exactly.
        stmt.bindLong(9, entity.getSex());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(10, text);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(11, img);
        }
        stmt.bindLong(12, entity.getTid());
        // Lat goes to index 13 and Lng to index 14, one past their ordinals 12 and 13.
        stmt.bindDouble(13, entity.getLat());
        stmt.bindDouble(14, entity.getLng());
        stmt.bindLong(15, entity.getLook());
        stmt.bindLong(16, entity.getPraise());
        stmt.bindLong(17, entity.getIsPraise());
        stmt.bindLong(18, entity.getIsFocus());
        stmt.bindLong(19, entity.getComment());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(20, avatar);
        }
        stmt.bindLong(21, entity.getRestNum());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(22, note);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(23, link);
        }
        // Type, Forward, State2 and Datatype are ints and are bound unconditionally, like every
        // primitive field.
        stmt.bindLong(24, entity.getType());
 
        String videoMp4 = entity.getVideoMp4();
        if (videoMp4 != null) {
            stmt.bindString(25, videoMp4);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(26, videoUrl);
        }
 
        String vTopic = entity.getVTopic();
        if (vTopic != null) {
            stmt.bindString(27, vTopic);
        }
        stmt.bindLong(28, entity.getForward());
        stmt.bindLong(29, entity.getState2());
        stmt.bindLong(30, entity.getDatatype());
 
        String distance = entity.getDistance();
        if (distance != null) {
            // Index 31 is the last placeholder, matching the 31st column, DISTANCE, in
            // createTable.
            stmt.bindString(31, distance);
        }
    }

    /**
     * Same binding as the overload above, but for Android's own SQLiteStatement. The two must bind
     * identical indexes in identical order, or rows written through one path would differ from
     * rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserVideoModel entity) {
        // Cleared for the same reason as in the other overload: unbound null strings must not
        // inherit a value bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMid());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMusicId());
 
        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(4, musicName);
        }
 
        String musicAuthor = entity.getMusicAuthor();
        if (musicAuthor != null) {
            stmt.bindString(5, musicAuthor);
        }
 
        String musicFace = entity.getMusicFace();
        if (musicFace != null) {
            stmt.bindString(6, musicFace);
        }
 
        String musicLocation = entity.getMusicLocation();
        if (musicLocation != null) {
            stmt.bindString(7, musicLocation);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
        stmt.bindLong(9, entity.getSex());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(10, text);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(11, img);
        }
        stmt.bindLong(12, entity.getTid());
        stmt.bindDouble(13, entity.getLat());
        stmt.bindDouble(14, entity.getLng());
        stmt.bindLong(15, entity.getLook());
        stmt.bindLong(16, entity.getPraise());
        stmt.bindLong(17, entity.getIsPraise());
        stmt.bindLong(18, entity.getIsFocus());
        stmt.bindLong(19, entity.getComment());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(20, avatar);
        }
        stmt.bindLong(21, entity.getRestNum());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(22, note);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(23, link);
        }
        stmt.bindLong(24, entity.getType());
 
        String videoMp4 = entity.getVideoMp4();
        if (videoMp4 != null) {
            stmt.bindString(25, videoMp4);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(26, videoUrl);
        }
 
        String vTopic = entity.getVTopic();
        if (vTopic != null) {
            stmt.bindString(27, vTopic);
        }
        stmt.bindLong(28, entity.getForward());
        stmt.bindLong(29, entity.getState2());
        stmt.bindLong(30, entity.getDatatype());
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(31, distance);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin, which lets the same code
        // read them when they don't start at column 0. The key sits at offset + 0, so an offset of
        // 5 reads column 5.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserVideoModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 31 columns to the constructor in ordinal order. TEXT
        // columns are checked with isNull so SQL NULL becomes Java null. Numeric columns are read
        // directly because createTable declares them NOT NULL.
        UserVideoModel entity = new UserVideoModel(
            cursor.getLong(offset + 0), // mid
            cursor.getLong(offset + 1), // user_id
            cursor.getLong(offset + 2), // music_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // music_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // music_author
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // music_face
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // music_location
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
            cursor.getInt(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // text
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // img
            cursor.getLong(offset + 11), // tid
            cursor.getDouble(offset + 12), // lat
            cursor.getDouble(offset + 13), // lng
            cursor.getInt(offset + 14), // look
            cursor.getInt(offset + 15), // praise
            cursor.getInt(offset + 16), // is_praise
            cursor.getInt(offset + 17), // is_focus
            cursor.getInt(offset + 18), // comment
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // avatar
            cursor.getInt(offset + 20), // rest_num
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // note
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // link
            cursor.getInt(offset + 23), // type
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // video_mp4
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // video_url
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // v_topic
            cursor.getInt(offset + 27), // forward
            cursor.getInt(offset + 28), // state2
            cursor.getInt(offset + 29), // datatype
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // distance
        );
        // The returned object is newly constructed and holds only values read from the cursor row.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserVideoModel entity, int offset) {
        // Refills an existing entity in place through its setters, using the same offsets as the
        // constructor path. Every field, the key included, is overwritten with the row's values.
        entity.setMid(cursor.getLong(offset + 0)); // mid
        entity.setUserId(cursor.getLong(offset + 1)); // user_id
        entity.setMusicId(cursor.getLong(offset + 2)); // music_id
        // As in the constructor path, a NULL text column sets the field to null rather than to an
        // empty string.
        entity.setMusicName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // music_name
        entity.setMusicAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // music_author
        entity.setMusicFace(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // music_face
        entity.setMusicLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)); // music_location
        entity.setNickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)); // nickname
        entity.setSex(cursor.getInt(offset + 8)); // sex
        entity.setText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)); // text
        entity.setImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)); // img
        entity.setTid(cursor.getLong(offset + 11)); // tid
        // Lat and Lng come back as doubles from the REAL columns at offset + 12 and offset + 13.
        entity.setLat(cursor.getDouble(offset + 12)); // lat
        entity.setLng(cursor.getDouble(offset + 13)); // lng
        entity.setLook(cursor.getInt(offset + 14)); // look
        entity.setPraise(cursor.getInt(offset + 15)); // praise
        entity.setIsPraise(cursor.getInt(offset + 16)); // is_praise
        entity.setIsFocus(cursor.getInt(offset + 17)); // is_focus
        entity.setComment(cursor.getInt(offset + 18)); // comment
        entity.setAvatar(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19)); // avatar
        entity.setRestNum(cursor.getInt(offset + 20)); // rest_num
        entity.setNote(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21)); // note
        entity.setLink(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22)); // link
        entity.setType(cursor.getInt(offset + 23)); // type
        entity.setVideoMp4(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24)); // video_mp4
        entity.setVideoUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25)); // video_url
        entity.setVTopic(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26)); // v_topic
        entity.setForward(cursor.getInt(offset + 27)); // forward
        entity.setState2(cursor.getInt(offset + 28)); // state2
        entity.setDatatype(cursor.getInt(offset + 29)); // datatype
        // Distance is the last column read, at offset + 30, the highest offset this method uses.
        entity.setDistance(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30)); // distance
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserVideoModel entity, long rowId) {
        // Because "_id" is INTEGER PRIMARY KEY, the rowid SQLite reports for an insert equals the
        // stored _id. For example, inserting an entity with mid 42 yields rowId 42, and mid is set
        // to 42 again. The same value is returned as the key.
        entity.setMid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserVideoModel entity) {
        // A null entity yields a null key. Otherwise mid is boxed, so a mid of 0 comes back as 0L,
        // not null.
        if(entity != null) {
            return entity.getMid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(UserVideoModel entity) {
        // Every call throws UnsupportedOperationException. Since mid is a primitive long there is
        // no null state to test, so callers cannot use this to ask whether an entity already has a
        // key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that UserVideoModel fields can be written after
        // construction, which the setter-based readEntity and updateKeyAfterInsert rely on.
        return true;
    }
    
}
