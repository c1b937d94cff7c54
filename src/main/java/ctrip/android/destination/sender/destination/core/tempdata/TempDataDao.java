/*
 * Stores IData entries as rows of a SQLite history table reached through a TempSqlite helper,
 * using the concatenation of key and type as the row id. Adding an entry first tries an update by
 * that id and inserts a new row when nothing changed. Reads run raw paged queries through a cursor
 * factory whose cursor itself implements IData, then copy each row into a fresh IData before
 * closing the cursor. The static context must be assigned before any instance is built, because
 * both constructors hand it to TempSqlite.
 */
package ctrip.android.destination.sender.destination.core.tempdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import ctrip.android.destination.sender.destination.core.entity.IData;

import java.util.ArrayList;
import java.util.List;

public class TempDataDao implements ITempDataDao {
	private TempSqlite sqlLite;
	/**
	 * Shared by every instance and read only when a constructor runs, so it must be set before the
	 * first construction.
	 */
	public static Context context;
	public TempDataDao() {
		sqlLite = TempSqlite.getInstance(context);
	}
	
	/**
	 * The argument is passed to TempSqlite as a directory prefix for the database file, not used
	 * as a column value.
	 */
	public TempDataDao(String userId) {
		sqlLite = TempSqlite.getInstance(context, userId);
	}
	
	/**
	 * Returns true only when a matching entry exists and the update by id changed at least one
	 * row. Example: key "a" and type "b" target id "ab". When the key is empty, getData matches on
	 * type alone, so rows may exist while no row has that id; the update then changes nothing and
	 * returns false.
	 */
	private boolean update(IData data) {
		boolean isUpdated = false;
		int effectRowsCount = 0;
		List<IData> exists = getData(data);
		if(exists.size() > 0) {
			isUpdated = true;
			String where = "id=?";
			String id = data.getKey()+data.getType();
			ContentValues contentValues = new ContentValues();
			contentValues.put("content", data.getString());
			effectRowsCount = sqlLite.getWritableDatabase().update(TempSqlite.TB_NAME_HIS, contentValues , where , new String[]{id});
			if(effectRowsCount > 0) {
				isUpdated = true;
			}else {
				isUpdated = false;
			}
			
		}
		
		return isUpdated;
	}

	public boolean addItem(IData data) {
		boolean ok = false;
		// A false result, whether there was no match or no row changed, leads to an insert of all
		// four columns under the same id.
		ok = update(data);
		if(!ok){
			ContentValues contentValues = new ContentValues();
			contentValues.put("id", data.getKey()+data.getType());
			contentValues.put("key", data.getKey());
			contentValues.put("type",data.getType());
			contentValues.put("content", data.getString());
			
			sqlLite.getWritableDatabase().insert(TempSqlite.TB_NAME_HIS, null, contentValues);
		}
		// The result is true whichever branch ran; the insert's return value is not checked.
		return true;
	}
	
	/**
	 * Picks the query by whether the key is non-empty, binding from and len as the LIMIT offset
	 * and row count. The cast is valid only because the factory builds DataContainerCursor
	 * objects.
	 */
	private DataContainerCursor getDataCursor(IData data , Integer from,Integer len , boolean isDesc) {
		String sqlType = DataContainerCursor.LIST_TYPE;
		String sqlKeyType = DataContainerCursor.LIST_KEY_TYPE;
		if(isDesc) {
			sqlType = DataContainerCursor.LIST_TYPE_DESC;
			sqlKeyType = DataContainerCursor.LIST_KEY_TYPE_DESC;
		}
		DataContainerCursor dataCursor = null ;
		if(data.getKey()!=null && data.getKey().length()>0) {
			dataCursor = (DataContainerCursor) sqlLite.getReadableDatabase().rawQueryWithFactory(new DataContainerCursor.DataContainerCursorFactory() ,
					sqlKeyType, new String[]{data.getKey(),data.getType(),from.toString(),len.toString()}, null);
		}else {
			dataCursor = (DataContainerCursor) sqlLite.getReadableDatabase().rawQueryWithFactory(new DataContainerCursor.DataContainerCursorFactory() , 
					sqlType, new String[]{data.getType(),from.toString(),len.toString()}, null);
		}
		return dataCursor;
	}
	
	public List<IData> getData(IData data) {
		// Reads at most 1000 rows from offset 0 in table order.
		return getDataWithSizeOrder(0,1000,data , false);
	}
	
	public boolean removeItem(IData data) {
		// A null or empty key deletes every row of that type; otherwise only rows matching both
		// key and type are deleted.
		if(data.getKey()==null||data.getKey().equals("")){
			sqlLite.getWritableDatabase().delete(TempSqlite.TB_NAME_HIS, "type=?", new String[] {data.getType()});			
		}else{
			sqlLite.getWritableDatabase().delete(TempSqlite.TB_NAME_HIS, "key=? and type=?", new String[] {data.getKey() , data.getType()});	
		}
		return true;
	}
	
	/**
	 * The to argument is bound as a row count, not an end index, so (10, 20) returns up to 20 rows
	 * starting at row 10. Rows are copied into captured final strings so the returned entries
	 * remain usable after the cursor closes.
	 */
	public List<IData> getDataWithSizeOrder(int from , int to,IData data , boolean isDesc) {
		DataContainerCursor dataCursor = getDataCursor(data,from,to , isDesc);
		List<IData> list = new ArrayList<IData>();
		IData entry = null;
		while (dataCursor.moveToNext()) {
			final String type = dataCursor.getType();
			final String content = dataCursor.getString();
			final String key = dataCursor.getKey();
			entry = new IData(){
				public String getType() {
					return type;
				}
				public String getString() {
					return content;
				}
				public String getKey() {
					return key;
				}
			};
			list.add(entry);
		}
		dataCursor.deactivate();
		dataCursor.close();
		return list;
	}
	
	
	/**
	 * A cursor that exposes the current row's key, type and content through the IData getters,
	 * looking up each column by name on every call.
	 */
	public static class DataContainerCursor extends SQLiteCursor implements IData{
		public DataContainerCursor(SQLiteDatabase db,
				SQLiteCursorDriver driver, String editTable,
				SQLiteQuery query) {
			super(db, driver, editTable, query);
		}

		private static final String LIST_ALL = " SELECT key,type,content from "+TempSqlite.TB_NAME_HIS+" ";
		/**
		 * The descending variants sort by key, which in the key-and-type query is the same value
		 * on every row.
		 */
		private static final String LIST_KEY_TYPE = LIST_ALL+" where key=? and type = ? limit ?,?";
		private static final String LIST_KEY_TYPE_DESC = LIST_ALL+" where key=? and type = ? order by key desc limit ?,?";
		private static final String LIST_TYPE = LIST_ALL+" where type=? limit ?,?";
		private static final String LIST_TYPE_DESC = LIST_ALL+" where type=? order by key desc limit ?,?";
		public String getKey() {
			int i = getColumnIndexOrThrow("key");
			return getString(i);
		}

		public String getString() {
			int i = getColumnIndexOrThrow("content");
			return getString(i);
		}


		public String getType() {
			int i = getColumnIndexOrThrow("type");
			return getString(i);
		}

		/**
		 * Passed to rawQueryWithFactory so that query results arrive as DataContainerCursor
		 * objects.
		 */
		private static class DataContainerCursorFactory implements SQLiteDatabase.CursorFactory {
			public Cursor newCursor(SQLiteDatabase db,
									SQLiteCursorDriver masterQuery, String editTable,
									SQLiteQuery query) {
				return new DataContainerCursor(db, masterQuery, editTable, query);
			}
		}
	}
}
