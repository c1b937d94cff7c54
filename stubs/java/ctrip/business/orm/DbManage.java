/* Host stand-in: the host ORM over one host database. Statements are looked up by name
   (SqlStatmentUtils) and their #key# placeholders filled from the map as text, as the host does;
   callers pass values already escaped. */
package ctrip.business.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import ctrip.foundation.FoundationContextHolder;

public class DbManage {
    public enum DBType {
        DB_Destination("ctrip_destination.db"),
        ctripUserInfo("ctripUserInfo.db");

        public final String fileName;

        DBType(String fileName) {
            this.fileName = fileName;
        }
    }

    private static final Map<DBType, DbManage> instances = new EnumMap<>(DBType.class);

    private final Context context;
    private final DBType type;

    private DbManage(Context context, DBType type) {
        this.context = context.getApplicationContext();
        this.type = type;
    }

    public static DbManage getInstance(DBType type) {
        return getInstance(FoundationContextHolder.getContext(), type);
    }

    public static synchronized DbManage getInstance(Context context, DBType type) {
        DbManage manage = instances.get(type);
        if (manage == null) {
            manage = new DbManage(context, type);
            instances.put(type, manage);
        }
        return manage;
    }

    private SQLiteDatabase database() {
        return DBHelper.getInstant(context, type).getSQLiteDatabase();
    }

    private String sql(String statement, Map<String, Object> params) {
        String sql = SqlStatmentUtils.getSqlByName(context, statement);
        return params == null ? sql : SqlStatmentUtils.replaceSelectionArgsFromSql(sql, params);
    }

    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> selectListByBindsParams(String statement, Class<T> type, Map<String, Object> params) {
        Cursor cursor = database().rawQuery(sql(statement, params), null);
        if (ReflectionUtils.isSubclassOf(type, Map.class)) {
            return (ArrayList<T>) new ListMapHandler().handleFromCursor(cursor, type, null);
        }
        return (ArrayList<T>) new ListBeanHandler().handleFromCursor(cursor, type, new ClassInfo(type));
    }

    public int countByBindsParams(String statement, Map<String, Object> params) {
        try (Cursor cursor = database().rawQuery(sql(statement, params), null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void excuteBySqlAndMapInTx(String statement, Map<String, Object> params) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            db.execSQL(sql(statement, params));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void close() {
        DBHelper.getInstant(context, type).closeSQLiteDatabase();
    }
}
