/*
 * Sets up the destination SQLite database from a bundled raw resource and looks after its two
 * search-history tables. upgradeDatabase only acts when the newer-named file is missing. In that
 * case it deletes the older-named and newer-named files, copies the raw resource into place
 * through copy_GE_615_DB_To_App, and then merges history rows from the inherited fileUserinfoDb
 * with an SQL ATTACH. cleanDatabaseCache empties the same two history tables. Every file location
 * comes from getDBFile, so the existence checks, the deletes and the copy target all resolve a
 * given name to the same path.
 */
package ctrip.android.destination.business.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import ctrip.android.destination.R;
import ctrip.base.init.DatabaseHandler;
import ctrip.business.controller.BusinessController;
import ctrip.business.orm.DBHelper;
import ctrip.business.orm.DbManage;
import ctrip.business.util.DeviceInfoUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GSDatabaseHandler extends DatabaseHandler {

    /**
     * In this class the older name is used only to delete a leftover file; nothing opens it.
     */
    public static final String DB_LT_615_OLD_FILE_NAME = "ctripdestination.db";
    public static final String DB_GE_615_NEW_FILE_NAME = "ctrip_destination.db";


    /**
     * The default handler binds the DB_Destination type to the newer file name, which is the file
     * the upgrade copies into place.
     */
    public GSDatabaseHandler() {
        super(DbManage.DBType.DB_Destination, DB_GE_615_NEW_FILE_NAME);
    }


    public GSDatabaseHandler(DbManage.DBType type, String dbName) {
        super(type, dbName);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public boolean upgradeDatabase(Context cxt) {
        // The only check is whether the newer file exists, and its contents are not examined. Once
        // that file is present, later upgrade calls skip all the steps below.
        if (!isDBWith4TablesExist()) {
            Log.w("devuser","!isDBWith4TablesExist()");
            removeOldDBWith1TablesIfExist();
            removeNewDBWith4TablesIfExist();
            try {
                copy_GE_615_DB_To_App();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy can leave a truncated file behind. Removing it means the next
                // upgrade call finds no database and tries the copy again.
                removeNewDBWith4TablesIfExist();
            }
            // This runs whether or not the copy succeeded, and any SQL failure inside it is caught
            // there.
            copyCommonDBHistoryIfExist(cxt);
        }
        // Success is reported even when the copy threw.
        return true;
    }


    /**
     * 清除目的地数据库的cache
     * 1. city_query_history---目的地城市搜索
     * 2. query_history---目的地搜索
     */
    @Override
    public boolean cleanDatabaseCache(Context cxt) {
        try {

            DBHelper helper = DBHelper.getInstant(cxt, DbManage.DBType.DB_Destination);
            SQLiteDatabase db = helper.getSQLiteDatabase();
            // Both history tables lose all their rows but stay in place. If an exception is
            // thrown, its trace is printed and the method still returns true.
            db.execSQL("delete from city_query_history");
            db.execSQL("delete from query_history");
            helper.closeSQLiteDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;

    }

    private void copyCommonDBHistoryIfExist(Context context) {
        // With no user-info database file there is no history to merge, so the method returns
        // before opening anything.
        if (fileUserinfoDb == null || !fileUserinfoDb.exists()) return;
        try {

            DBHelper helper = DBHelper.getInstant(context, DbManage.DBType.DB_Destination);
            SQLiteDatabase db = helper.getSQLiteDatabase();

            // The user-info file is attached under the alias userInfoDB, so one connection can
            // read both databases using the main. and userInfoDB. prefixes.
            db.execSQL("attach database ? as ?", new String[]{fileUserinfoDb.getPath(), "userInfoDB"});

            // select * copies columns by position, so the source and destination tables need the
            // same columns in the same order.
            db.execSQL("insert into main.city_query_history select * from userInfoDB.city_query_history");

            db.execSQL("insert into main.query_history select * from userInfoDB.query_history");

            // The alias is detached before the connection is closed.
            db.execSQL("detach database ?", new String[]{"userInfoDB"});

            helper.closeSQLiteDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 返回数据库文件。
     */
    public static File getDBFile(String name) {

        // The SDK level decides which path scheme is used, and the given name is appended
        // unchanged in both branches.
        if (DeviceInfoUtil.getSDKVersionInt() >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1及以上系统使用应用的数据库路径
            return BusinessController.getApplication().getDatabasePath(name);
        }
        // Below that level a fixed absolute directory is used. For example, ctrip_destination.db
        // resolves to that directory followed by /ctrip_destination.db.
        return new File("/data/data/ctrip.android.view/databases/" + name);
    }


    private boolean isDBWith4TablesExist() {

        File db = getDBFile(DB_GE_615_NEW_FILE_NAME);
        // A null result counts as missing, which makes upgradeDatabase run the copy.
        return db != null && db.exists();

    }

    private void removeOldDBWith1TablesIfExist() {
        File db = getDBFile(DB_LT_615_OLD_FILE_NAME);
        if (null != db && db.exists()) {
            db.delete();
        }
    }

    private void removeNewDBWith4TablesIfExist() {
        File db = getDBFile(DB_GE_615_NEW_FILE_NAME);
        if (null != db && db.exists()) {
            db.delete();
        }
    }

    /**
     * 将GE615版本及之上的db文件复制到应用程序数据库的目录下
     */
    private void copy_GE_615_DB_To_App() throws IOException {

        File targetDB = getDBFile(DB_GE_615_NEW_FILE_NAME);
        // An existing target is deleted first. If that delete fails, the file still exists, so the
        // copy below is skipped without raising an error.
        if (null != targetDB && targetDB.exists()) targetDB.delete();

        if (null != targetDB && !targetDB.exists()) {

            // The open destination database is closed before its file is overwritten.
            DbManage.getInstance(BusinessController.getApplication(), DbManage.DBType.DB_Destination).close();

            InputStream is = BusinessController.getApplication().getResources().openRawResource(R.raw.ctrip_destination);
            BufferedInputStream bin = new BufferedInputStream(is);
            // The resource is read in chunks until the end of the stream and written as it is read.
            byte[] buffer = new byte[8192];
            FileOutputStream fos = new FileOutputStream(targetDB);
            int len;
            while ((len = bin.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        }


    }

}
