/*
 * Opens a SQLite file named db_temp, either under the cache database path or under a given path
 * prefix, and creates the history, down_temp and search tables. Each getInstance overload builds
 * its helper once on first use, so the context and path of the first call stay in effect.
 */
package ctrip.android.destination.repository.remote.old.sender.core.tempdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ctrip.sender.destination.help.PathUtil;

public class TempSqlite extends SQLiteOpenHelper {

    public static final String TB_NAME_HIS = "history";

    /**
     * There is one instance per overload. The name is path + "db_temp" with no separator added, so
     * "/a/" gives "/a/db_temp", and a later call with "/b/" still returns that same instance.
     */
    static TempSqlite cacheInstance = null;
    static TempSqlite pathInstance = null;

    public static TempSqlite getInstance(Context context) {
        // 缓存路径
        if (null == cacheInstance) {
            String name = PathUtil.getCacheDbPath() + "db_temp";
            cacheInstance = new TempSqlite(context, name);
        }
        return cacheInstance;
    }


    public static TempSqlite getInstance(Context context, String path) {
        if (null == pathInstance) {
            String name = path + "db_temp";
            pathInstance = new TempSqlite(context, name);
        }
        return pathInstance;

    }


    private TempSqlite(Context context, String name) {
        // Schema version 4. A file stored with an older version triggers onUpgrade.
        super(context, name, null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS history"
                + "(id TEXT PRIMARY KEY, key TEXT, type TEXT, content TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS down_temp "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT ,type TEXT"
                + ", content TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS search "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, key TEXT, "
                + "type TEXT, content TEXT);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading reruns the IF NOT EXISTS statements, so existing tables and rows stay as they
        // are and no columns are changed.
        onCreate(db);
    }
}
