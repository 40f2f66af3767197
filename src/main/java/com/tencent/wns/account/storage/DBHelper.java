/*
 * Opens the account database and keeps its five tables (LoginInfo, UserInfo, A2Tickets, IpInfo,
 * push_data) present and at the current schema. SQLiteOpenHelper drives it: onCreate or
 * onUpgrade/onDowngrade run first while the connection is opened, then onOpen. Both onCreate and
 * onOpen go through initDB, which re-runs every CREATE TABLE IF NOT EXISTS, so a table dropped or
 * never made is restored on the next open. initDB also stores the connection in mDatabase, so
 * getDB hands out the same connection the helper opened.
 */
package com.tencent.wns.account.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.wns.debug.WnsTracer;

/**
 * Opens the internal WNS database and creates or migrates its tables
 * (login tickets, user info, A2 tickets, server IPs and push data).
 */
public class DBHelper extends SQLiteOpenHelper {

	public static String DATABASE_NAME = "WnsDBHelper";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version; the migration
	 * steps in onUpgrade are keyed to values below 19, so a new schema change needs its own branch
	 * there.
	 */
	public static final int DATABASE_VERSION = 19;

	/**
	 * Volatile so the unsynchronized first check in getDB sees a connection fully published by
	 * another thread, whether it was set in getDB or in initDB.
	 */
	private volatile SQLiteDatabase mDatabase;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);		
	}

	/**
	 * Double-checked locking: only the first caller opens the connection, and later calls skip the
	 * lock. If getWritableDatabase throws, the error is traced and null is returned, and the next
	 * call tries again.
	 */
	public SQLiteDatabase getDB() {
		if (mDatabase == null) {
			synchronized (this) {
				try {
					if (mDatabase == null) {
						mDatabase = getWritableDatabase();
					}
				} catch (Throwable e) {
					WnsTracer.autoTrace(16, "Ticket/Account", "Database getWritableDatabase exception", e);
				}
			}
		}
		return mDatabase;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.initDB(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		// Runs on every open, not only the first, so the IF NOT EXISTS statements in initDB
		// re-create any missing table each time the database is opened.
		initDB(db);
	}

	private void initDB(SQLiteDatabase db) {
		// A null or read-only connection is skipped, so mDatabase is never set to a handle that
		// cannot run CREATE TABLE.
		if (db == null) {
			return;
		} else if (db.isReadOnly()) {
			return;
		}
		// Set before the tables are created because onCreate and onOpen run inside
		// getWritableDatabase, before getDB assigns its result.
		mDatabase = db;
		createB2TicketListTable(mDatabase);
		createUserInfoTable(mDatabase);
		createA2InfoTable(mDatabase);
		createIpInfoTable(mDatabase);
		createPushDataTable(mDatabase);
	}

	protected void createB2TicketListTable(SQLiteDatabase db) {
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS LoginInfo("
					+ "_id INTEGER PRIMARY KEY autoincrement," + "account TEXT , "
					+ "UID BLOB , " + "B2_KEY BLOB , " + "GTKEY_B2 BLOB , "
					+ "VERSION INTEGER , " + "A2Hash INTEGER , "
					+ "LOGIN_TYPE INTEGER " + ");");
		} catch (SQLException e) {
			// A failure is only traced, so initDB goes on to the remaining tables, and the caller
			// still gets a connection without this table.
			WnsTracer.autoTrace(16, "Ticket/Account", "Database createB2TicketListTable exception", e);
		}

	}

	protected void createUserInfoTable(SQLiteDatabase db) {
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS UserInfo("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "account TEXT," + "uin TEXT," + "loginType INTEGER,"
					+ "age INTEGER," + "faceId INTEGER," + "gender INTEGER,"
					+ "sig BLOB," + "skey BLOB," + "longinTime INTEGER,"
					+ "nickName TEXT,"
					+ "uid  TEXT, "
					+"local_loginType  INTEGER,"
					+ "REGISTER INTEGER,"
					+ "CITY TEXT,"
					+ "COUNTRY TEXT,"
					+ "CLOSED INTEGER,"
					+ "LOGO TEXT,"
					+ "PROVINCE TEXT,"
					+ "OPEN_ID TEXT "
					+");");
		} catch (SQLException e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database createUserInfoTable exception", e);
		}
	}

	protected void createIpInfoTable(SQLiteDatabase db) {
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS IpInfo("
					+ "_id INTEGER PRIMARY KEY autoincrement," + "ip BLOB,"
					+ "port INTEGER," + "type INTEGER," + "mccmnc INTEGER "
					+ ");");
		} catch (SQLException e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database createIpInfoTable exception", e);
		}
	}
	
	protected void createPushDataTable(SQLiteDatabase db) {
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS push_data("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "time INTEGER," + "data BLOB," + " uin INTEGER, "
					+ "add_time INTEGER, "
					+ "src INTEGER "
					+ ");");
		} catch (SQLException e) {
			// Unlike the other create methods, this trace carries an empty message, so only the
			// exception tells which table failed.
			WnsTracer.autoTrace(16, "Ticket/Account", "", e);
		}
	}

	protected void createA2InfoTable(SQLiteDatabase db) {
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS A2Tickets("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "account TEXT," 
					+ "a2 BLOB,"
					+ "skey BLOB," 
					+ "vkey BLOB,"
					+ "openid BLOB,"
					+ "version TEXT," 
					+ "openkey BLOB"
					+ ");");
		} catch (SQLException e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database createA2InfoTable exception", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		WnsTracer.autoTrace(16, "Ticket/Account", "Upgrading database from version " + oldVersion + " to " + newVersion, null);
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}

		// A higher stored version is handed to onDowngrade, which rebuilds every table rather than
		// migrating.
		if (oldVersion > newVersion) {
			onDowngrade(db, newVersion, oldVersion);
			return;
		}

		try {
			// Stores older than 6 are rebuilt from scratch. For example, version 5 drops the
			// tables and recreates them with the current columns.
			if (oldVersion < 6) {
				deleteAllTable(db); 
				onCreate(db);
			} else {
				// Each later step checks its own threshold, so an old store passes through every
				// step it has not had yet. For example, version 16 skips the <7, <10 and <15
				// steps, adds LOGIN_TYPE if it is missing, and adds src if it is missing.
				if (oldVersion < 7) {
					db.execSQL("ALTER TABLE LoginInfo ADD COLUMN VERSION INTEGER(6)");
				}
				
				if (oldVersion < 10) {
					db.execSQL("ALTER TABLE LoginInfo ADD COLUMN A2Hash INTEGER");
				}
				
				if(oldVersion < 15){
					// These seven ALTERs run without a column check, so any SQLException here
					// lands in the outer catch, which drops and recreates the tables.
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN REGISTER INTEGER ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN CITY TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN COUNTRY TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN CLOSED INTEGER ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN LOGO TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN PROVINCE TEXT ");
					db.execSQL("ALTER TABLE UserInfo ADD COLUMN OPEN_ID TEXT ");
					if(!checkColumnExist(db, "UserInfo", "uid")){
						db.execSQL("ALTER TABLE UserInfo ADD COLUMN uid  TEXT");
					}
					if(!checkColumnExist(db, "UserInfo", "local_loginType")){
						db.execSQL("ALTER TABLE UserInfo ADD COLUMN local_loginType  INTEGER");
					}
				}
				if (oldVersion<17 && !checkColumnExist(db, "LoginInfo", "LOGIN_TYPE")) {
					db.execSQL("ALTER TABLE LoginInfo ADD COLUMN LOGIN_TYPE   INTEGER");
				}
				// Its own catch keeps a failure here from reaching the outer catch, so the other
				// tables are not dropped because of push_data.
				try{
					if(oldVersion == 17 && !checkColumnExist(db, "push_data", "add_time")){
						db.execSQL("ALTER TABLE push_data ADD COLUMN add_time   INTEGER");
					}
				}catch (Throwable t) {
					WnsTracer.autoTrace(4, "db", "", t);
				}
				try{
					if(oldVersion <=18 && !checkColumnExist(db, "push_data", "src")){
						db.execSQL("ALTER TABLE push_data ADD COLUMN src   INTEGER");
					}
				}catch (Throwable t) {
					WnsTracer.autoTrace(4, "db", "", t);
				}
			}
		} catch (SQLException e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Exception : ", e);
			try {
				deleteAllTable(db);
				onCreate(db);
			} catch (SQLException e1) {
				WnsTracer.autoTrace(16, "Ticket/Account", "WTF...", e1);
			}
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		WnsTracer.autoTrace(16, "Ticket/Account", "Downgrade database from version " + oldVersion + " to "
						+ newVersion, null);
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}

		try {
			deleteAllTable(db);
			onCreate(db);
		} catch (SQLException e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database onDowngrade exception", e);
		}
	}

	/**
	 * IpInfo is not in the drop list, so its rows survive a rebuild. The following onCreate leaves
	 * IpInfo alone because of IF NOT EXISTS.
	 */
	private void deleteAllTable(SQLiteDatabase db) {
		if(db == null){
			WnsTracer.autoTrace(16, "Ticket/Account", "Database Object is NULL", null);
			return;
		}
		try {
			// Runs as one transaction, so a failed DROP leaves every table in place instead of
			// only some of them.
			db.beginTransaction();
			db.execSQL("DROP TABLE IF EXISTS UserInfo");
			db.execSQL("DROP TABLE IF EXISTS LoginInfo");
			db.execSQL("DROP TABLE IF EXISTS A2Tickets");
			db.execSQL("DROP TABLE IF EXISTS push_data");
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "Database deleteAllTable exception", e);
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Returns false both when the column is missing and when the query fails, for example when the
	 * table does not exist. Either way, the caller then attempts the ALTER.
	 */
	private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor c = null;
        try {
            // query no rows, only the column layout is needed
            c = db.rawQuery( "SELECT * FROM " + tableName + " LIMIT 0", null);
            //getColumnIndex gets the index of a column by its name. The index will be -1 if the column does not exist
            if (c != null && c.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Throwable t) {
        	WnsTracer.autoTrace(4, "db", "", t);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        
        return result;
    }
}
