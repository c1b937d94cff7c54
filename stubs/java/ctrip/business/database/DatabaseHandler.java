/* Host stand-in: the older package name of the host's database handler base. */
package ctrip.business.database;

import ctrip.business.orm.DbManage;

public abstract class DatabaseHandler extends ctrip.base.init.DatabaseHandler {
    public DatabaseHandler(DbManage.DBType dbType, String dbName) {
        super(dbType, dbName);
    }
}
