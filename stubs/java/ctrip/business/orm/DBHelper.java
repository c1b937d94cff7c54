/* Host stand-in: the host ORM's database opener, one per database file. A host database (DbManage.DBType)
   that does not exist yet is created with the host's tables (SqlStatements.SCHEMA); a bundle's own file
   (DBProp) is opened as it is. */
package ctrip.business.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {
    private static final Map<String, DBHelper> helpers = new HashMap<>();

    private final boolean hostDatabase;

    private DBHelper(Context context, String name, int version, boolean hostDatabase) {
        super(context.getApplicationContext(), name, null, version);
        this.hostDatabase = hostDatabase;
    }

    private static synchronized DBHelper get(Context context, String name, int version, boolean hostDatabase) {
        DBHelper helper = helpers.get(name);
        if (helper == null) {
            helper = new DBHelper(context, name, version, hostDatabase);
            helpers.put(name, helper);
        }
        return helper;
    }

    public static DBHelper getInstant(Context context, DBProp prop) {
        return get(context, prop.name, prop.version, false);
    }

    public static DBHelper getInstant(Context context, DbManage.DBType type) {
        return get(context, type.fileName, 1, true);
    }

    public SQLiteDatabase getSQLiteDatabase() {
        return getWritableDatabase();
    }

    public void closeSQLiteDatabase() {
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (hostDatabase) {
            for (String statement : SqlStatements.SCHEMA) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
