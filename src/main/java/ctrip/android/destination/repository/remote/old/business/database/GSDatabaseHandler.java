/*
 * Database handler bound to the destination database type with a null second argument;
 * upgradeDatabase returns false for any context.
 */
package ctrip.android.destination.repository.remote.old.business.database;

import android.content.Context;

import ctrip.business.database.DatabaseHandler;
import ctrip.business.orm.DbManage;

public class GSDatabaseHandler extends DatabaseHandler {

    public GSDatabaseHandler() {
        super(DbManage.DBType.DB_Destination, null);
    }


    public boolean upgradeDatabase(Context context) {
        return false;
    }

}
