/* Host stand-in: the base of a bundle's database handler, which the host asks to install or upgrade a
   database and to clear its caches. fileUserinfoDb is the host's user database file. */
package ctrip.base.init;

import android.content.Context;

import java.io.File;

import ctrip.business.orm.DbManage;
import ctrip.foundation.FoundationContextHolder;

public abstract class DatabaseHandler {
    protected final DbManage.DBType dbType;
    protected final String dbName;
    protected File fileUserinfoDb;

    public DatabaseHandler(DbManage.DBType dbType, String dbName) {
        this.dbType = dbType;
        this.dbName = dbName;
        Context context = FoundationContextHolder.getContext();
        if (context != null) {
            fileUserinfoDb = context.getDatabasePath(DbManage.DBType.ctripUserInfo.fileName);
        }
    }

    public boolean upgradeDatabase(Context context) {
        return false;
    }

    public boolean cleanDatabaseCache(Context context) {
        return false;
    }
}
