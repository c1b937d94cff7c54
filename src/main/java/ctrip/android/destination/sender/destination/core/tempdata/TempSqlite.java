/*
 * SQLite helper for the temporary data database, created on first use as one of two static
 * instances: one under PathUtil's cache path and one under a caller-given path prefix. Either way,
 * the database file name ends in "db_temp". Creating the database makes three tables, and an
 * upgrade just reruns the same statements.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ctrip.sender.destination.help.PathUtil;

public class TempSqlite extends SQLiteOpenHelper{
	public static final String TB_NAME_HIS = "history";
	private TempSqlite (Context context, String dbName) {
		// Schema version 4; a stored database at a lower version triggers onUpgrade.
		super(context, dbName, null, 4);
	}
	static TempSqlite tempSqliteOffline = null;
	/**
	 * Only the first call's context is used; later calls return the cached helper and ignore their
	 * argument.
	 */
	public static TempSqlite getInstance (Context context) {
		if (tempSqliteOffline == null) {
			tempSqliteOffline = new TempSqlite(context, PathUtil.getCacheDbPath() + "db_temp");
		}

		return tempSqliteOffline;
	}

	static TempSqlite tempSqlitePath = null;

	/**
	 * The first path passed fixes the database for the whole process; later calls with a different
	 * path still get that first helper.
	 */
	public static TempSqlite getInstance (Context context, String path) {

		if (tempSqlitePath == null) {
			tempSqlitePath = new TempSqlite(context, path + "db_temp");
		}

		return tempSqlitePath;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "+ TB_NAME_HIS +"(id TEXT PRIMARY KEY, key TEXT, type TEXT, content TEXT);");
		sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS down_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT ,type TEXT, content TEXT);");
		sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS search (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, key TEXT, type TEXT, content TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
		// Because every statement is CREATE TABLE IF NOT EXISTS, an upgrade adds missing tables
		// and leaves existing ones and their rows untouched.
		onCreate(sqLiteDatabase);
	}
}
