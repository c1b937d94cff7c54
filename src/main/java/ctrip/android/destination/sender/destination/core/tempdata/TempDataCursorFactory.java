/*
 * Supplies TempDataCursor instances to SQLiteDatabase, so queries opened with this factory return
 * cursors whose rows can be read through the ServerConfig getters.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Temp data cursor factory
 * 
 *
 */
class TempDataCursorFactory implements SQLiteDatabase.CursorFactory {
	@Override
	public Cursor newCursor(final SQLiteDatabase db, final SQLiteCursorDriver masterQuery,
			final String editTable, final SQLiteQuery query) {
		return new TempDataCursor(db, masterQuery, editTable, query);
	}
}
