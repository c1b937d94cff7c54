/*
 * Opens the temp-data SQLite database through one shared helper and creates its history, down_temp
 * and search tables, each holding key, type and content text.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ctrip.sender.destination.help.PathUtil;

/**
 * Temp data DB helper
 * 
 */
public class TempDataDbHelper extends SQLiteOpenHelper {

	static TempDataDbHelper instance = null;
	static TempDataDbHelper backupInstance = null;

	private TempDataDbHelper(Context context, String databaseName) {
		super(context, databaseName, null, 4);
	}

	public static TempDataDbHelper getInstance(Context context) {
		// Created on the first call only, so later calls return that helper whatever context they
		// pass.
		if (instance == null) {
			instance = new TempDataDbHelper(context, PathUtil.getCacheDbPath() + "db_temp");
		}
		return instance;
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS history(id TEXT PRIMARY KEY, key TEXT, type TEXT, content TEXT);");

        db.execSQL("CREATE TABLE IF NOT EXISTS down_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT ,type TEXT, content TEXT);");

        db.execSQL("CREATE TABLE IF NOT EXISTS search (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, key TEXT, type TEXT, content TEXT);");
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The tables use IF NOT EXISTS, so an upgrade only adds missing tables and keeps the
		// existing rows.
		onCreate(db);
	}
}
