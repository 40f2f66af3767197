/*
 * Maps LocationInfo to the LOCATION_INFO table for greenDAO. Properties names each column with its
 * index, createTable and dropTable manage the schema, bindValues writes an entity into a prepared
 * statement, and readEntity and readKey rebuild one from a cursor. All indexes must agree:
 * property ordinal n is bind slot n+1 and cursor column offset+n. The key is the nullable _id,
 * filled from the row id after insert.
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
 * Keyed by Long so a null id can mark an entity that has not been inserted yet; greenDAO's
 * AbstractDao drives statements and cursors through the overrides below.
 */
public class LocationInfoDao extends AbstractDao<LocationInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells the same name out literally, so a rename must
     * change both places.
     */
    public static final String TABLENAME = "LOCATION_INFO";

    /**
     * Properties of entity LocationInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key and the last is the SQL column name, so
         * queries built from these properties match the table created below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Typed as primitive double to match the NOT NULL REAL columns.
         */
        public final static Property Longitude = new Property(2, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property CountryName = new Property(4, String.class, "countryName", false, "COUNTRY_NAME");
        public final static Property CityCode = new Property(5, String.class, "cityCode", false, "CITY_CODE");
        public final static Property ProvinceName = new Property(6, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CityName = new Property(7, String.class, "cityName", false, "CITY_NAME");
        public final static Property AreaCode = new Property(8, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaName = new Property(9, String.class, "areaName", false, "AREA_NAME");
        public final static Property LocationAddress = new Property(10, String.class, "locationAddress", false, "LOCATION_ADDRESS");
        public final static Property LocationTime = new Property(11, String.class, "locationTime", false, "LOCATION_TIME");
    }


    public LocationInfoDao(DaoConfig config) {
        super(config);
    }

    public LocationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is UNIQUE, so inserting a second row for the same user conflicts; under a
        // replace, SQLite deletes the old row and the new one gets a fresh _id. SQLite allows many
        // NULLs in a UNIQUE column, so rows without a user id never conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT UNIQUE ," + // 1: userId
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"COUNTRY_NAME\" TEXT ," + // 4: countryName
                "\"CITY_CODE\" TEXT ," + // 5: cityCode
                "\"PROVINCE_NAME\" TEXT ," + // 6: provinceName
                "\"CITY_NAME\" TEXT ," + // 7: cityName
                "\"AREA_CODE\" TEXT ," + // 8: areaCode
                "\"AREA_NAME\" TEXT ," + // 9: areaName
                "\"LOCATION_ADDRESS\" TEXT ," + // 10: locationAddress
                "\"LOCATION_TIME\" TEXT);"); // 11: locationTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationInfo entity) {
        // The cached statement is reused, so clearing first makes a skipped null field bind as
        // NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Slot 1 is _id; left unbound when the id is null, so SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // The coordinates are always bound, since their columns are NOT NULL and the fields cannot
        // be null.
        stmt.bindDouble(3, entity.getLongitude());
        stmt.bindDouble(4, entity.getLatitude());

        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(5, countryName);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(6, cityCode);
        }

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(7, provinceName);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(8, cityName);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(9, areaCode);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }

        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(11, locationAddress);
        }

        String locationTime = entity.getLocationTime();
        if (locationTime != null) {
            stmt.bindString(12, locationTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationInfo entity) {
        // Same bindings for the platform SQLiteStatement; the two overloads must change together,
        // or the two statement paths would store different rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindDouble(3, entity.getLongitude());
        stmt.bindDouble(4, entity.getLatitude());

        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(5, countryName);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(6, cityCode);
        }

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(7, provinceName);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(8, cityName);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(9, areaCode);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(10, areaName);
        }

        String locationAddress = entity.getLocationAddress();
        if (locationAddress != null) {
            stmt.bindString(11, locationAddress);
        }

        String locationTime = entity.getLocationTime();
        if (locationTime != null) {
            stmt.bindString(12, locationTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; a NULL
        // _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocationInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is the column order; each nullable column
        // is checked with isNull first, because getLong would turn NULL into 0.
        LocationInfo entity = new LocationInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getDouble(offset + 2), // longitude
            cursor.getDouble(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // provinceName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cityName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // areaCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // areaName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // locationAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // locationTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocationInfo entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setCountryName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvinceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCityName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAreaCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocationAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocationTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocationInfo entity, long rowId) {
        // Writes the new row id back into the entity, so later updates or deletes by key find this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocationInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocationInfo entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated by key, which needs the id to be set.
        return true;
    }

}
