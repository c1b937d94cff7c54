/*
 * Gives the destination feature access to its bundled SQLite database and to the DbManage
 * databases. queryDestinationList first makes sure the database file exists by copying it from a
 * raw resource. It then lazily opens one shared DBHelper, resolves a named SQL statement, applies
 * the binding map, and maps the cursor rows to maps or to beans through handleCursor.
 * queryListByType instead hands the named statement to DbManage for the given database type.
 * escapeParams prepares binding maps by turning values into strings and doubling single quotes.
 */
package ctrip.android.destination.business.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import ctrip.android.destination.R;
import ctrip.business.controller.BusinessController;
import ctrip.business.orm.ClassInfo;
import ctrip.business.orm.DBHelper;
import ctrip.business.orm.DBProp;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.ListBeanHandler;
import ctrip.business.orm.ListMapHandler;
import ctrip.business.orm.ReflectionUtils;
import ctrip.business.orm.ResultSetHandler;
import ctrip.business.orm.SqlStatmentUtils;
import ctrip.business.orm.SqliteException;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DestinationDBUtils$DBHelper {

    /**
     * Shared helper for ctripdestination.db at version 1, created on the first
     * queryDestinationList call and reused by every call after it.
     */
    public static DBHelper dbHelper;

    /**
     * Bean mapping info built from the clazz of the first non-map query and then passed to each
     * later non-map query.
     */
    public static ClassInfo classInfoCache;

    /**
     * 数据库文件不存在时从raw资源拷贝
     */
    public static void copyDatabaseIfNeeded() {
        try {
            File f = new File(
                    BusinessController
                            .getApplication()
                            .getDatabasePath(
                                    "ctripdestination.db")
                            .getAbsolutePath());
            // The copy runs only when the file is missing, so an existing database, including one
            // changed at runtime, is never overwritten.
            if (!f.exists()) {
                File outFile;
                if (DeviceInfoUtil.getSDKVersionInt() >= Build.VERSION_CODES.JELLY_BEAN) {
                    outFile = new File(
                            BusinessController
                                    .getApplication()
                                    .getDatabasePath(
                                            "ctripdestination.db")
                                    .getAbsolutePath());
                } else {
                    outFile = new File(
                            BusinessController
                                    .getApplication()
                                    .getDatabasePath(
                                            "ctripdestination.db")
                                    .getAbsolutePath());
                }
                InputStream is = BusinessController.getApplication().getResources().openRawResource(R.raw.dest_ctripdestination);
                BufferedInputStream bis = new BufferedInputStream(is);
                int available = 0;
                available = bis.available();
                // The buffer is sized from available() and filled with a single read, and that
                // buffer is then written out as the whole database file.
                byte[] buffer = new byte[available];
                bis.read(buffer);
                FileOutputStream fos = new FileOutputStream(outFile);
                fos.write(buffer);
                fos.close();
                LogUtil.e("database copy finish");
                LogUtil.e("Database", "Database cp ok");
            }
        } catch (FileNotFoundException e) {
            LogUtil.e("Database", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.e("Database", "IO exception");
            e.printStackTrace();
        }
    }


    /**
     * 按数据库类型查询列表，异常时返回空列表
     *
     * @param statement 语句名称
     * @param clazz     返回值的class
     * @param bMap      绑定参数
     */
    public static final <T> ArrayList<T> queryListByType(final DbManage.DBType type,
                                                         String statement, Class<T> clazz, Map<String, Object> bMap) {
        // Starts as an empty list, so a failing query yields an empty list rather than null,
        // unlike queryDestinationList.
        ArrayList<T> ret = new ArrayList<T>();
        try {
            ret = (ArrayList<T>) DbManage.getInstance(type)
                    .selectListByBindsParams(statement, clazz, bMap);
        } catch (Exception e) {
            LogUtil.e("DestinationDBUtils", "catched exception", e);
        }
        return ret;
    }

    /**
     * 旅行目的地业务查询
     *
     * @param statement 语句名称
     * @param clazz     返回值的class
     * @param bMap      SQL语句需要拼装的关键字参数
     * @return 返回sql结果的List<T> T表示clazz的类型，异常时返回null
     */
    public static final <T> ArrayList<T> queryDestinationList(String statement,
                                                              Class<T> clazz, Map<String, Object> bMap) {
        // The file copy has to run before the helper opens the database, so the bundled data is in
        // place on first use.
        copyDatabaseIfNeeded();
        if (dbHelper == null) {
            dbHelper = DBHelper.getInstant(
                    BusinessController.getApplication(),
                    new DBProp("ctripdestination.db", 1));
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            String sql = SqlStatmentUtils.getSqlByName(BusinessController
                    .getApplication(), statement);
            String execSql;
            // With a null or empty bMap the named SQL runs unchanged. rawQuery gets no selection
            // args, so values reach the SQL only through replaceSelectionArgsFromSql.
            if (bMap != null && !bMap.isEmpty()) {
                execSql = SqlStatmentUtils.replaceSelectionArgsFromSql(sql,
                        bMap);
            } else {
                execSql = sql;
            }
            Cursor cursor = database.rawQuery(execSql, null);
            // Map result types, such as the HashMap used by DestinationDBUtils, go through
            // ListMapHandler, which needs no ClassInfo.
            if (ReflectionUtils.isSubclassOf(clazz, AbstractMap.class)) {
                return (ArrayList<T>) handleCursor(cursor, clazz, null,
                        (ResultSetHandler) new ListMapHandler());
            }
            if (classInfoCache == null) {
                classInfoCache = new ClassInfo(clazz);
            }
            ArrayList<T> result = (ArrayList<T>) handleCursor(cursor, clazz,
                    classInfoCache, (ResultSetHandler) new ListBeanHandler());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null list.
        return null;
    }

    /**
     * Guards the handler call: a null cursor always fails, and a null tableInfo fails for every
     * handler except ListMapHandler.
     */
    private static <T> T handleCursor(Cursor cursor, Class<?> clz,
                                      ClassInfo tableInfo, ResultSetHandler<T> resultSetHandler) {
        if (cursor == null) {
            throw new SqliteException("参数cursor为null");
        }
        if (!(resultSetHandler instanceof ListMapHandler)
                && tableInfo == null) {
            throw new SqliteException("参数tableInfo为null");
        }
        return (T) resultSetHandler.handleFromCursor(cursor, clz, tableInfo);
    }

    /**
     * 将Map中非空的值转为字符串，并将单引号'转义为''
     */
    public static Map<String, Object> escapeParams(Map<String, Object> bMap) {
        // Keys with null values are left out of the copy. Every other value becomes its string
        // with each ' doubled, so O'Neil becomes O''Neil. bMap itself must not be null, since its
        // keySet is read.
        Map<String, Object> newMap = new HashMap<String, Object>();
        for (String key : bMap.keySet()) {
            Object obj = bMap.get(key);
            if (obj != null)
                newMap.put(key, escapeQuotes(obj.toString()));
        }
        return newMap;
    }

    private static String escapeQuotes(final String str) {
        return str.replace("'", "''");
    }

}
