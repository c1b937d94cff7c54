/*
 * Stores IData records as rows of the history table, where the id is the key followed by the type.
 * addItem first tries to rewrite the content of a row found through getData, and inserts a new row
 * only when no row was updated. Reads go through queryCursor, which filters by type, and also by
 * key when the key is non-empty, and returns a cursor that itself acts as IData.
 * getDataWithSizeOrder copies each row into a detached IData before it closes that cursor. The
 * static context must be set before either constructor runs, because the constructors pass it to
 * the shared helper.
 */
package ctrip.android.destination.repository.remote.old.sender.core.tempdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import ctrip.android.destination.repository.remote.old.sender.core.entity.IData;

import java.util.ArrayList;
import java.util.List;

public class TempDataDao implements ITempDataDao {

    private TempSqlite sqlite;

    /**
     * Read only by the constructors. The helpers they get are built once, so a later change to
     * this field does not reach a helper that already exists.
     */
    public static Context context;

    /**
     * Returns true only when getData finds a matching row and the update changes at least one row.
     * The lookup matches key and type, or type alone when the key is empty, but the update matches
     * on the joined id.
     */
    private boolean updateExisting(IData data) {
        boolean updateResult = false;
        List<IData> records = getData(data);
        if (records.size() > 0) {
            String whereClause = "id=?";
            // The key and type are joined with no separator, so key "12" and type "JOURNAL_TAG"
            // give id "12JOURNAL_TAG".
            String id = data.getKey() + data.getType();
            String[] whereArgs = new String[]{id};
            ContentValues cv = new ContentValues();
            cv.put("content", data.getString());
            SQLiteDatabase db = sqlite.getWritableDatabase();
            int rows = db.update("history", cv, whereClause, whereArgs);
            if (rows > 0) {
                updateResult = true;
            }
        }
        return updateResult;
    }

    /**
     * Both paths end with true, because the row id returned by insert is not looked at.
     */
    public boolean addItem(IData data) {
        boolean updateResult = updateExisting(data);
        if (!updateResult) {
            ContentValues cv = new ContentValues();
            // A null key concatenates as the text "null", so the id becomes "null" followed by the
            // type.
            cv.put("id", data.getKey() + data.getType());
            cv.put("key", data.getKey());
            cv.put("type", data.getType());
            cv.put("content", data.getString());
            SQLiteDatabase db = sqlite.getWritableDatabase();
            db.insert("history", null, cv);
            updateResult = true;
        }
        return updateResult;
    }

    /**
     * Reads at most the first 1000 matching rows with flag false, so no ORDER BY is applied.
     */
    public List<IData> getData(IData data){
        int offset = 0;
        int limit = 1000;
        return getDataWithSizeOrder(offset, limit, data,false);
    }

    /**
     * A null or empty key deletes every row of the type. Otherwise only rows with that key and
     * type are deleted, and true is returned whatever the count.
     */
    public boolean removeItem(IData data) {
        if(data.getKey() != null && !data.getKey().equals("")) {
            sqlite.getWritableDatabase().delete("history", "key=? and type=?", new String[]{data.getKey(), data.getType()});
        }else{
            sqlite.getWritableDatabase().delete("history", "type=?", new String[]{data.getType()});
        }
        return true;
    }
    /**
     * @param offset
     *            查询项偏移量
     * @param limit
     *            查询数量
     * @param data
     * @param flag
     *            true 时按 key 降序获取 limit 条数据
     * @return
     */

    public List<IData> getDataWithSizeOrder(int offset, int limit, IData data,
                                            boolean flag) {
        // Each value is copied into final locals for an anonymous IData. The cursor's own getters
        // read whatever row is current, and the cursor is closed before returning.
        DataContainerCursor cursor = queryCursor(data, offset, limit, flag);
        List<IData> list = new ArrayList<IData>();
        for (; cursor.moveToNext();) {
            final String type = cursor.getType();
            final String content = cursor.getString();
            final String key = cursor.getKey();
            list.add(new IData() {
                public String getType() {
                    return type;
                }

                public String getString() {
                    return content;
                }

                public String getKey() {
                    return key;
                }
            });
        }
        cursor.deactivate();
        cursor.close();
        return list;
    }

    /**
     * offset and limit are bound as strings into LIMIT ?,?, which skips offset rows and then takes
     * limit rows. With flag true, rows are sorted by key descending as TEXT, so "9" comes before
     * "10".
     */
    private DataContainerCursor queryCursor(IData data, Integer offset,
                                            Integer limit, boolean flag) {
        DataContainerCursor cursor = null;
        String sql;
        String sql2;
        if (flag) {
            sql = " SELECT key,type,content from history  where type=? order by key desc limit ?,?";
            sql2 = " SELECT key,type,content from history  where key=? and type = ? order by key desc limit ?,?";
        } else {
            sql = " SELECT key,type,content from history  where type=? limit ?,?";
            sql2 = " SELECT key,type,content from history  where key=? and type = ? limit ?,?";
        }
        // A non-empty key selects the key-and-type query with four bound values. Otherwise only
        // the type filters, with three bound values.
        if (data.getKey() != null && data.getKey().length() > 0) {
            // The cast holds because DataContainerCursorFactory builds every cursor as a
            // DataContainerCursor.
            cursor = (DataContainerCursor) sqlite.getReadableDatabase()
                    .rawQueryWithFactory(
                            new DataContainerCursor.DataContainerCursorFactory(),
                            sql2,
                            new String[]{data.getKey(), data.getType(),
                                    offset.toString(), limit.toString()},
                            null);

        } else {
            cursor = (DataContainerCursor) sqlite.getReadableDatabase()
                    .rawQueryWithFactory(
                            new DataContainerCursor.DataContainerCursorFactory(),
                            sql,
                            new String[]{data.getType(), offset.toString(),
                                    limit.toString()}, null);
        }
        return cursor;
    }

    /**
     * Uses the helper on the cache path, so context must already be assigned.
     */
    public TempDataDao() {
        sqlite = TempSqlite.getInstance(context);
    }

    /**
     * dbPath is joined directly to "db_temp" and takes effect only when no path helper exists yet.
     */
    public TempDataDao(String dbPath) {
        sqlite = TempSqlite.getInstance(context, dbPath);
    }

    /**
     * A cursor whose IData getters read the key, content and type columns of the current row, and
     * they throw if a column is missing from the query.
     */
    public static class DataContainerCursor extends SQLiteCursor implements
            IData {

        public DataContainerCursor(SQLiteDatabase db,
                                   SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
            super(db, driver, editTable, query);
        }

        public String getKey() {
            return getString(this.getColumnIndexOrThrow("key"));
        }

        public String getString() {
            return getString(this.getColumnIndexOrThrow("content"));
        }

        public String getType() {
            return getString(this.getColumnIndexOrThrow("type"));
        }

        private static class DataContainerCursorFactory implements
                SQLiteDatabase.CursorFactory {

            /**
             * Makes rawQueryWithFactory return DataContainerCursor, and the cast in queryCursor
             * depends on that.
             */
            @Override
            public Cursor newCursor(SQLiteDatabase sqliteDatabase,
                                    SQLiteCursorDriver cursorDriver, String query,
                                    SQLiteQuery sqliteQuery) {
                return new DataContainerCursor(sqliteDatabase, cursorDriver,
                        query, sqliteQuery);
            }

        }

    }
}
