/*
 * Stores account data in a local SQLite database obtained from DBHelper: B2 tickets in LoginInfo
 * keyed by account and login type, A2 tickets in A2Tickets keyed by account, user profiles in
 * UserInfo, and push messages in push_data keyed by uin. Ticket fields are encrypted with a cipher
 * chosen by a stored version number. Reads pick the cipher that matches the row's version and
 * re-save older rows, which rewrites them at version 19. Writes run under DB_WRITE_LOCK, so the
 * update-then-insert pair in atomicUpdateOrInsert is not interleaved with other writes made
 * through this object. Most failures are traced and returned as false, null or an empty result
 * instead of being thrown.
 */
package com.tencent.wns.account.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.base.Global;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.PushData;
import com.tencent.wns.data.UserId;
import com.tencent.wns.debug.WnsTracer;
import com.tencent.wns.util.crypt.Cryptor;
import com.tencent.wns.util.crypt.DesCryptor;
import com.tencent.wns.util.crypt.DesCryptorV9;
import com.tencent.wns.util.crypt.EmptyCryptor;
import com.tencent.wns.util.crypt.TeaCryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帐号相关的数据库操作封装
 */
public class DBStorage extends AbsStorage {


	/**
	 * Taken by every write path in this class: update-or-insert, the ticket and profile deletes,
	 * dropTable and the push deletes. Reads do not take it.
	 */
	protected final Object DB_WRITE_LOCK = new Object();

	/**
	 * Supplies the SQLiteDatabase for every call. destroy sets it to null and the other methods
	 * call dbHelper.getDB() without a check, so destroy must be the last call on this object.
	 */
	private DBHelper dbHelper;
	
	public DBStorage(Context context) {
		dbHelper = new DBHelper(context);
	}
	
	@Override
	public void destroy() {
		if (dbHelper != null) {
			try {
				dbHelper.close();
			} catch (Exception e) {
				WnsTracer.autoTrace(16, "Ticket/Account", "dbHelper close exception", e);
			}
			dbHelper = null;
		}
	}
	
	/**
	 * Returns true when the arguments are unusable (a null handle or a null or empty account), so
	 * callers bail out on true. obtainContentValue also reuses it, passing a ticket in place of
	 * the database.
	 */
	private boolean checkNullArgs(String account, Object db) {
		if (db == null || TextUtils.isEmpty(account)) {
			WnsTracer.autoTrace(16, "Ticket/Account", "args is null", null);
			return true;
		}
		return false;
	}
	
	/**
	 * Close errors are traced and swallowed, so a finally block never replaces the method's result
	 * with an exception.
	 */
	private  void closeCursor(Cursor cursor) {
		if (cursor != null) {
			try{
				cursor.close();
			}catch(Exception e){
				WnsTracer.autoTrace(16, "Ticket/Account", "cursor close err", e);
			}
		}
	}
	
	/**
	 * Encrypts the ticket with the version-19 cipher and writes it to the LoginInfo row for this
	 * account and login type, inserting a row when none matches. A null ticket yields null values,
	 * which atomicUpdateOrInsert traces and skips, and this method still returns true.
	 */
	@Override
	public boolean updateB2Ticket(String account, B2Ticket b2Ticket,int loginType) {
		SQLiteDatabase db = dbHelper.getDB();
		
		if (checkNullArgs(account, db)) {
			return false;
		}
		try {
	
			ContentValues values = obtainContentValue(account, b2Ticket,loginType);
			atomicUpdateOrInsert("LoginInfo", "account=?   and  LOGIN_TYPE=? ", new String[]{account,String.valueOf(loginType)}, values);
		return true;
		}catch(Exception e){
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
			return false;
		}
		
	}

	@Override
	public B2Ticket getB2Ticket(String account,int loginType) {
		SQLiteDatabase db = dbHelper.getDB();
		if (checkNullArgs(account, db)) {
			return null;
		}
		Cursor cursor = null;
		B2Ticket b2Ticket = null;
		try {

			// Columns are read by position below, so index 3 must stay VERSION and index 4 must
			// stay A2Hash; reordering the select list means changing those indexes.
			cursor = db.rawQuery(
					"select B2_KEY,GTKEY_B2,UID,VERSION,A2Hash from LoginInfo where account=? "
					+" and LOGIN_TYPE  =?",
							new String[] { account,String.valueOf(loginType) });
			if (cursor != null && cursor.moveToNext()) {

				// The stored version picks the cipher: a row at version 12 is decrypted with
				// DesCryptorV9 keyed by the account, and a row at version 19 with TeaCryptor.
				int version = cursor.getInt(3);
				Cryptor cryptor = getCryptor(version, account);
				b2Ticket = new B2Ticket();
				b2Ticket.setB2(cryptor.decrypt(cursor.getBlob(0)));
				b2Ticket.setB2Gt(cryptor.decrypt(cursor.getBlob(1)));
				b2Ticket.setUid(cryptor.decrypt(cursor.getBlob(2)));
				b2Ticket.setA2Hash(cursor.getInt(4));
				// A non-numeric account makes Long.valueOf throw NumberFormatException, which the
				// catch below traces.
				b2Ticket.setUin(Long.valueOf(account));
				b2Ticket.setVersion(version);
				// rows written with an old cipher are re-saved with the current one
				if (version <= 15) {
					// The rewrite stores version 19, so the next read takes the TeaCryptor branch
					// and writes nothing.
					updateB2Ticket(account, b2Ticket,loginType);
				}
			}

		} catch (Exception e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);

		}catch(NoSuchMethodError e){
			// NoSuchMethodError is an Error, not an Exception, so it needs its own catch to be
			// traced instead of propagating to the caller.
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
		}
		finally {
			closeCursor(cursor);
		}

		return b2Ticket;
	}
	
	@Override
	public boolean deleteB2Ticket(String account,int loginType) {
		SQLiteDatabase db = dbHelper.getDB();
		if (checkNullArgs(account, db)) {
			return false;
		}
		int effect = 0;
		// Returns true only when at least one row was removed, so deleting a ticket that is not
		// stored gives false.
		synchronized (DB_WRITE_LOCK) {
			try {
				effect = db.delete("LoginInfo", "account=?  and  LOGIN_TYPE=?",
						new String[] { account, String.valueOf(loginType) });
			} catch (Exception e) {

				WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
				return false;
			}
			return effect > 0;
		}
	}
	
	/**
	 * Always encrypts with the version-19 cipher (TeaCryptor through getCryptor) and writes
	 * VERSION 19, whatever version the ticket was read at. When getB2Ticket re-saves an old row,
	 * this is the step that upgrades it.
	 */
	private ContentValues obtainContentValue(String account,B2Ticket b2Ticket,int loginType){
		if(checkNullArgs(account, b2Ticket)){
			return null;
		}
		
		ContentValues values = new ContentValues();
        
		Cryptor cryptor = getCryptor(19, account);

		values.put("account", account);
		values.put("B2_KEY",
				cryptor.encrypt(b2Ticket.getB2()));
		values.put("GTKEY_B2",
				cryptor.encrypt(b2Ticket.getB2Gt()));
		values.put("UID",
				cryptor.encrypt(b2Ticket.getUid()));
		values.put("VERSION",
				19);
		values.put("A2Hash",
				b2Ticket.getA2Hash());
		
		values.put("LOGIN_TYPE", loginType);
		
		return values;
	}
	
	/**
	 * Uses getA2Cryptor, which is DesCryptorV9 keyed by the account, and tags the row as version
	 * 19, so createA2FromDB later decrypts all five fields.
	 */
	private ContentValues obtainContentValue(String account,A2Ticket a2Ticket){
		if(checkNullArgs(account, a2Ticket)){
			return null;
		}
		
		ContentValues values = new ContentValues();

		Cryptor a2Cryptor = getA2Cryptor(19, account);

		values.put("account", account);
		values.put("a2",
				a2Cryptor.encrypt(a2Ticket.getA2()));
		values.put("skey",
				a2Cryptor.encrypt(a2Ticket.getSkey()));
		values.put("vkey",
				a2Cryptor.encrypt(a2Ticket.getVkey()));
		values.put("openid",
				a2Cryptor.encrypt(a2Ticket.getOpenid()));
		values.put("openkey",
				a2Cryptor.encrypt(a2Ticket.getOpenkey()));
		values.put("version",
				19);
		
		return values;
	}
	
	/**
	 * Maps each AccountInfo property to a UserInfo column by name. readAccountFromCursor reads the
	 * same names back, so a column added here must also be read there. SQLite stores the Boolean
	 * values of REGISTER and CLOSED as 1 or 0.
	 */
	private ContentValues obtainContentValue(AccountInfo accountInfo) {
		if (accountInfo == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("age", accountInfo.getAge());
		values.put("faceId", accountInfo.getFaceId());
		values.put("gender", accountInfo.getGender());
		values.put("longinTime", accountInfo.getLoginTime());
		values.put("nickName", accountInfo.getNickName());
		values.put("loginType", accountInfo.getLoginType());
		values.put("sig", accountInfo.getA1());
		values.put("skey", accountInfo.getSkey());
		values.put("account", accountInfo.getNameAccount());
		values.put("uin", accountInfo.getUinStr());
		values.put("uid", accountInfo.getUid());
		values.put("local_loginType", accountInfo.getLocalLoginType());
		values.put("REGISTER", accountInfo.isRegister());
		values.put("CITY", accountInfo.getCity());
		values.put("COUNTRY", accountInfo.getCountry());
		values.put("CLOSED", accountInfo.isClosed());
		values.put("LOGO", accountInfo.getLogo());
		values.put("PROVINCE", accountInfo.getProvince());
		values.put("OPEN_ID", accountInfo.getOpenId());
		return values;
	}

	@Override
	public AccountInfo getUserInfo(String account) {
		SQLiteDatabase db = dbHelper.getDB();
		if (checkNullArgs(account, db)) {
			return null;
		}
		Cursor cursor = null;
		AccountInfo accountInfo = null;
		try {
			// The single argument is compared with the uid, uin and account columns, so a caller
			// may pass any of the three; when several rows match, only the first is read.
			cursor = db.query("UserInfo", null,
					"uid=? or uin = ? or account=?",
					new String[] { account, account, account }, null, null,
					null);
			if (cursor != null && cursor.moveToNext()) {
				accountInfo = readAccountFromCursor(cursor);
			}

		} catch (Exception e) {

			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);

		} finally {
			closeCursor(cursor);
		}

		return accountInfo;
	}

	@Override
	public boolean updateUserInfo(AccountInfo accountInfo) {
		SQLiteDatabase db = dbHelper.getDB();
		if (db == null || accountInfo == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db or AccountInfo is null", null);
			return false;
		}
		String account = accountInfo.getNameAccount();
		String uid = accountInfo.getUid();
		long uin = accountInfo.getUin();

		// This guard keeps position at least 1 below. A non-empty account or uid is added, and a
		// uin above 0 is skipped only when it equals one of those, which was then added. A
		// one-slot list is required because placeholders always starts with one "?".
		if (TextUtils.isEmpty(account) && TextUtils.isEmpty(uid) && uin <= 0) {
			return false;
		}

		try {
			int position = 0;
			String[] tmpWheres = new String[3];
			// Each identifier is added once: an empty account is skipped, a uid equal to the
			// account is skipped, and a uin equal to either is skipped. For account "alice", uid
			// "alice" and uin 1001, the identifiers are {"alice", "1001"}, whereArgs repeats them
			// once for each of the three columns, and placeholders becomes "?,?".
			if (!TextUtils.isEmpty(account)) {
				tmpWheres[position++] = account;
			}

			if (!(TextUtils.isEmpty(uid) || uid.equals(account))) {
				tmpWheres[position++] = uid;

			}
			if (uin > 0) {
				String uinStr = String.valueOf(uin);
				if (!(uinStr.equals(uid) || uinStr.equals(account))) {
					tmpWheres[position++] = uinStr;
				}

			}
			String[] whereArgs = new String[position * 3];
			for (int i = 0; i < 3; i++) {
				System.arraycopy(tmpWheres, 0, whereArgs, i * position, position);
			}

			StringBuilder placeholders = new StringBuilder();
			placeholders.append("?");
			for (int i = 1; i < position; i++) {
				placeholders.append(",?");
			}

			ContentValues values = obtainContentValue(accountInfo);

			// The update changes every row that shares any of the identifiers, so one profile
			// write can overwrite several stored rows. A new row is inserted only when no row
			// matches.
			atomicUpdateOrInsert("UserInfo", "account in ("
					+ placeholders + ") or uin  in  (" + placeholders + ")  or uid in  (" + placeholders
					+ ")  ", whereArgs, values);
			return true;
		} catch (Exception e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
		}
		return false;
	}
	
	@Override
	public boolean deleteUserInfo(String account) {
		SQLiteDatabase db = dbHelper.getDB();

		if (checkNullArgs(account, db)) {
			return false;
		}
		int effect = 0;
		// The account is compared with uid, uin and account, so one call can remove several rows.
		// The result is true when at least one row was removed.
		synchronized (DB_WRITE_LOCK) {
			try {
				effect = db.delete("UserInfo", "uid=? or uin = ? or account=?",
					new String[] { account, account, account });
			} catch (Exception e) {

				WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
				return false;
			}
			return effect > 0;
		}

	}
	
	@Override
	public List<AccountInfo> getUserInfoList() {
		SQLiteDatabase db = dbHelper.getDB();
		List<AccountInfo> list = new ArrayList<AccountInfo>();
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db is null", null);
			return list;
		}
		Cursor cursor = null;
		try {
			// Sorted by longinTime ascending, so the earliest stored login comes first. An empty
			// table or a missing database yields an empty list, never null.
			cursor = db.query("UserInfo", null, null,
					null, null, null, "longinTime asc");
			while (cursor != null && cursor.moveToNext()) {
				list.add(readAccountFromCursor(cursor));
			}

		} catch (Exception e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);

		} finally {
			closeCursor(cursor);
		}

		return list;
	}

	/**
	 * Looks columns up with getColumnIndex, so the cursor must select every UserInfo column; both
	 * callers pass null for the columns, which selects all of them. The UserId combines the stored
	 * uid with the uin of the AccountInfo just built.
	 */
	private AccountInfo readAccountFromCursor(Cursor cursor) {

		AccountInfo accountInfo = new AccountInfo(
				cursor.getString(cursor.getColumnIndex("account")),
				cursor.getString(cursor.getColumnIndex("uin")),
				cursor.getInt(cursor.getColumnIndex("loginType")),
				cursor.getLong(cursor.getColumnIndex("longinTime")),
				cursor.getInt(cursor.getColumnIndex("age")),
				cursor.getInt(cursor.getColumnIndex("gender")),
				cursor.getInt(cursor.getColumnIndex("faceId")),
				cursor.getString(cursor.getColumnIndex("nickName")),
				cursor.getBlob(cursor.getColumnIndex("sig")),
				cursor.getBlob(cursor.getColumnIndex("skey")));
		String uid =  cursor.getString(cursor.getColumnIndex("uid"));

		accountInfo.setUserId(new UserId(uid, accountInfo.getUin()));

		accountInfo.setLocalLoginType(cursor.getInt(cursor.getColumnIndex("local_loginType")));

		// REGISTER and CLOSED come back as integers, and only 1 reads as true, matching the 1 that
		// SQLite stores for a true Boolean.
		long register = cursor.getLong(cursor.getColumnIndex("REGISTER"));

		accountInfo.setRegister(register ==1);
		accountInfo.setCity(cursor.getString(cursor.getColumnIndex("CITY")));

		accountInfo.setClosed(cursor.getLong(cursor.getColumnIndex("CLOSED")) ==1);
		accountInfo.setCountry(cursor.getString(cursor.getColumnIndex("COUNTRY")));
		accountInfo.setLogo(cursor.getString(cursor.getColumnIndex("LOGO")));
		accountInfo.setProvince(cursor.getString(cursor.getColumnIndex("PROVINCE")));
		accountInfo.setOpenId(cursor.getString(cursor.getColumnIndex("OPEN_ID")));
		return accountInfo;
	}
	
	
	// picks the cipher matching the version the row was written with
	private Cryptor getCryptor(int version, String uin) {
		// Version ranges: below 8 gives EmptyCryptor, exactly 8 gives DesCryptor, 9 through 15
		// give DesCryptorV9 keyed by uin, and 16 and above give TeaCryptor.
		Cryptor cryptor;
		if (version < 8) {
			cryptor = new EmptyCryptor();
		} else if (version == 8) {
			cryptor = new DesCryptor(Global.getContext());
		} else if (version <= 15) {
			cryptor = new DesCryptorV9(Global.getContext(), uin);
		} else {
			cryptor = new TeaCryptor();
		}
		return cryptor;
	}

	/**
	 * The version argument is ignored, so every A2 row, at any version, goes through DesCryptorV9
	 * keyed by the account.
	 */
	private Cryptor getA2Cryptor(int version, String uin) {

		return new DesCryptorV9(Global.getContext(), uin);

	}
	
	/**
	 * Only the account is checked here. A null ticket yields null values, which
	 * atomicUpdateOrInsert traces and skips while this method returns true. An insert failure
	 * raises an exception, which is caught and returned as false.
	 */
	@Override
	public boolean updateA2Ticket(String account, A2Ticket a2Ticket) {
		if (TextUtils.isEmpty(account)) {
			WnsTracer.autoTrace(16, "Ticket/Account", "updateA2Ticket args illegal", null);
			return false;
		}
		try {
			ContentValues values = obtainContentValue(account, a2Ticket);

			atomicUpdateOrInsert("A2Tickets", "account=?",
					new String[] { account }, values);
		} catch (Exception e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
			return false;
		}
		return true;
	}

	/**
	 * Tries an update first and inserts only when no row changed. Holding DB_WRITE_LOCK across
	 * both steps stops two writers on this object from both seeing zero rows and inserting twice.
	 * Invalid arguments return silently, and insertOrThrow raises an exception on failure, which
	 * each caller catches.
	 */
	private void atomicUpdateOrInsert(String table, String whereClause,
			String[] whereArgs, ContentValues values) {
		SQLiteDatabase db = dbHelper.getDB();
		if (db == null || TextUtils.isEmpty(table) || values == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "atomicUpdateOrInsert args illegal", null);
			return;
		}
		synchronized (DB_WRITE_LOCK) {
			int count = db.update(table, values, whereClause, whereArgs);
			if (count <= 0) {
				db.insertOrThrow(table, null, values);
			}
		}
	}

	@Override
	public A2Ticket getA2Ticket(String account) {
		SQLiteDatabase db = dbHelper.getDB();

		if (checkNullArgs(account, db)) {
			return null;
		}

		Cursor cursor = null;
		A2Ticket a2Ticket = null;
		try {
			cursor = db.rawQuery(
					"select a2,skey,vkey,openid,openkey,"
							+ "version from A2Tickets where account=?",
							new String[] { account });
			if (cursor != null && cursor.moveToNext()) {

				// The version is read by column name, and createA2FromDB uses it to decide how to
				// read the other four fields.
				int version = cursor.getInt(cursor
						.getColumnIndex("version"));

				a2Ticket = createA2FromDB(account, cursor, version);

			}

		} catch (Exception e) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
		} finally {
			closeCursor(cursor);
		}

		return a2Ticket;
	}

	/**
	 * a2 is always decrypted. skey, vkey, openid and openkey are decrypted only at version 11 or
	 * at 17 and above. For example, a row at version 9 has these four fields read raw and is then
	 * re-saved at version 19, while a row at version 11 is decrypted and not re-saved.
	 */
	private A2Ticket createA2FromDB(String account, Cursor cursor, int version) {
		A2Ticket a2Ticket;
		Cryptor a2Cryptor = getA2Cryptor(version, account);
		a2Ticket = new A2Ticket();
		a2Ticket.setA2(a2Cryptor.decrypt(cursor.getBlob(cursor
				.getColumnIndex("a2"))));
		if (version >= 17 || version == 11) {
			a2Ticket.setSkey(a2Cryptor.decrypt(cursor.getBlob(cursor
					.getColumnIndex("skey"))));
			a2Ticket.setVkey(a2Cryptor.decrypt(cursor.getBlob(cursor
					.getColumnIndex("vkey"))));
			a2Ticket.setOpenid(a2Cryptor.decrypt(cursor.getBlob(cursor
					.getColumnIndex("openid"))));
			a2Ticket.setOpenkey(a2Cryptor.decrypt(cursor.getBlob(cursor
					.getColumnIndex("openkey"))));

		} else {
			// these versions stored the fields unencrypted
			a2Ticket.setSkey(cursor.getBlob(cursor
					.getColumnIndex("skey")));
			a2Ticket.setVkey(cursor.getBlob(cursor
					.getColumnIndex("vkey")));
			a2Ticket.setOpenid(cursor.getBlob(cursor
					.getColumnIndex("openid")));
			a2Ticket.setOpenkey(cursor.getBlob(cursor
					.getColumnIndex("openkey")));

		}
		a2Ticket.setVersion(version);
		// re-save old rows in the encrypted format
		if (version < 17 && version != 11) {
			// The re-save happens while reading, including during the cursor loop in
			// getA2TicketList. A failed write only makes updateA2Ticket return false, so the
			// ticket is still returned.
			updateA2Ticket(account, a2Ticket);
		}
		return a2Ticket;
	}

	@Override
	public boolean deleteA2Ticket(String account) {
		SQLiteDatabase db = dbHelper.getDB();

		if (checkNullArgs(account, db)) {
			return false;
		}

		int effect = 0;
		// Returns true only when a row for this account was removed.
		synchronized (DB_WRITE_LOCK) {
			try {
				effect = db.delete("A2Tickets", "account=?",
						new String[] { account });
			} catch (Exception e) {
				WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
				return false;
			}
			return effect > 0;
		}

	}

	@Override
	public HashMap<String, A2Ticket> getA2TicketList() {
		SQLiteDatabase db = dbHelper.getDB();
		HashMap<String, A2Ticket> a2Tickets = new HashMap<String, A2Ticket>();
		if (db == null) {
			WnsTracer.autoTrace(16, "Ticket/Account", "db is null", null);
			return a2Tickets;
		}
		Cursor cursor = null;
		try {
			// Each row is stored in the map under its account. Old-version rows are re-saved one
			// by one as createA2FromDB reads them. An exception stops the loop, and the map built
			// so far is returned.
			cursor = db.query("A2Tickets", null, null, null, null,
					null, "account DESC");
			while (cursor != null && cursor.moveToNext()) { 

				int version = cursor.getInt(cursor
						.getColumnIndex("version"));

				String account = cursor.getString(cursor
						.getColumnIndex("account"));
				a2Tickets.put(account, createA2FromDB(account, cursor, version));

			}

		} catch (Exception e) {

			WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);

		} finally {
			closeCursor(cursor);
		}

		return a2Tickets;
	}
	
	
	
	
	/**
	 * Deletes every row of the named table but keeps the table itself. It returns true even when
	 * nothing was deleted, and false only on a missing database, an empty name or an exception.
	 */
	@Override
	public synchronized boolean dropTable(String tableName) {
		SQLiteDatabase db = dbHelper.getDB();
	    if (checkNullArgs(tableName, db)) {
	        return false;
	    }
	    
	    synchronized (DB_WRITE_LOCK) {
	    	try{
		        db.delete(tableName, null, null);
	    	}catch(Exception e){
	    		WnsTracer.autoTrace(16, "Ticket/Account", "db exception", e);
				return false;
	    	}
		}
	    
	    return true;
	}

	/**
	 * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails, and
	 * also returns -1 when there is no database. It holds this object's monitor, as the other push
	 * methods do, but not DB_WRITE_LOCK.
	 */
	@Override
	public synchronized long addPushData(long uin, PushData pData, byte src) {
		SQLiteDatabase db = dbHelper.getDB();
    	if(null != db) {
    		return db.insert("push_data", null, getPushContentValues(uin, pData, src));
    	}
		return -1;
	}

	@Override
	public synchronized int delOldPushDataByTime(long uin, long time) {
		SQLiteDatabase db = dbHelper.getDB();
    	if(null != db) {
    		synchronized (DB_WRITE_LOCK) {
    			// Both numbers are joined into the SQL text. The statement removes rows for this
    			// uin whose time is at or before the given time and returns how many were removed.
    			return db.delete("push_data", "time<="+time+" and uin="+uin, null);
        	}
    	}
		return -1;
	}

	/**
	 * Has no catch, so query errors reach the caller after the cursor is closed. Rows come back in
	 * ascending time order.
	 */
	@Override
	public synchronized PushData[] getAllPushData(long uin) {
		SQLiteDatabase db = dbHelper.getDB();
    	if(null == db) {
    		return new PushData[0];
    	}
    	
        Cursor cursor = null;
        PushData pushData[] = null;
        int deleteCount = 0;
        try {
            cursor = db.rawQuery("select * from push_data where uin=? order by time asc ",
                            new String[] { String.valueOf(uin) });
            // The array is sized from getCount, giving each row a slot, and deleteCount counts the
            // slots filled.
            pushData = new PushData[cursor.getCount()];
            while (cursor.moveToNext()) {
            	pushData[deleteCount++] = getPushDataFromCursor(cursor);
            }    
        } finally {
            closeCursor(cursor);
        }
        // No rows gives a fresh zero-length array, never null.
        if(deleteCount <= 0) {
        	return new PushData[0];
        }
		return pushData;
	}
	
	/**
	 * The src byte goes into an integer column, and getPushDataFromCursor casts it back to byte.
	 */
	private ContentValues getPushContentValues(long uin, PushData pushData, byte src) {
		ContentValues values = new ContentValues();
		values.put("time", pushData.getTime());
		values.put("add_time", pushData.getAddTime());
		values.put("data", pushData.getData());
		values.put("uin", uin);
		values.put("src", src);
        return values;
    }
	
	private PushData getPushDataFromCursor(Cursor cursor) {
		PushData pushData = PushData.create();
		pushData.setTime(cursor.getLong(cursor.getColumnIndex("time")));
		pushData.setData(cursor.getBlob(cursor.getColumnIndex("data")));
		pushData.setAddTime(cursor.getLong(cursor.getColumnIndex("add_time")));
		pushData.setSrc((byte)cursor.getInt(cursor.getColumnIndex("src")));
        return pushData;
    }
	
	@Override
	public synchronized PushData[] getPushDataByTime(long uin, long startTime) {
		SQLiteDatabase db = dbHelper.getDB();
    	if(null == db) {
    		return new PushData[0];
    	}
    	
        Cursor cursor = null;
        PushData pushData[] = null;
        int deleteCount = 0;
        try {
            // The lower bound is inclusive, so a message whose time equals startTime is returned.
            // Like getAllPushData, this method lets query exceptions propagate.
            cursor = db.rawQuery("select * from push_data" + 
            		" where uin=? and time>= ? order by time asc ",
                            new String[] { String.valueOf(uin), String.valueOf(startTime) });
            pushData = new PushData[cursor.getCount()];
            while (cursor.moveToNext()) {
            	pushData[deleteCount++] = getPushDataFromCursor(cursor);
            }    
        } finally {
            closeCursor(cursor);
        }
        if(deleteCount <= 0) {
        	return new PushData[0];
        }
		return pushData;
	}
	
	/**
	 * Removes messages for this uin whose time is strictly before expiredTime, and returns the
	 * count. The cut-off is exclusive, unlike the at-or-before cut-off in delOldPushDataByTime,
	 * and a missing database gives 0 here instead of -1.
	 */
	@Override
	public synchronized int delExpiredPush(long uin, long expiredTime) {
		SQLiteDatabase db = dbHelper.getDB();
    	if(null != db) {
    		synchronized (DB_WRITE_LOCK) {
    			return db.delete("push_data",
    					  "uin=? and time< ? ", 
    					 new String[]{String.valueOf(uin),
    							String.valueOf(expiredTime)});
        	}
    	}
		return 0;
	}
}
