/*
 * Cursor over temp-data rows that answers the ServerConfig getters from the current row: getToken
 * reads the key column, getPath the content column and getHost the type column. Each lookup throws
 * IllegalArgumentException when the query did not select that column.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import ctrip.android.destination.sender.destination.core.config.ServerConfig;

/**
 * 临时数据游标
 *
 */
public class TempDataCursor extends SQLiteCursor implements ServerConfig {
	
	public TempDataCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
			SQLiteQuery query) {
		super(db, driver, editTable, query);
	}
	
	@Override
	public String getToken() {
		return getString(getColumnIndexOrThrow("key"));
	}
	
	@Override
	public String getPath() {
		return getString(getColumnIndexOrThrow("content"));
	}
	
	@Override
	public String getHost() {
		return getString(getColumnIndexOrThrow("type"));
	}
}
