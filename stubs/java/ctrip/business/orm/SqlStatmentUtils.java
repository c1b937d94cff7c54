/* Host stand-in: the host ORM's named statements (SqlStatements) and their #key# placeholders. */
package ctrip.business.orm;

import android.content.Context;

import java.util.Map;

public class SqlStatmentUtils {
    public static String getSqlByName(Context context, String name) {
        String sql = SqlStatements.NAMED.get(name);
        if (sql == null) {
            throw new SqliteException("no statement named " + name);
        }
        return sql;
    }

    public static String replaceSelectionArgsFromSql(String sql, Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sql = sql.replace("#" + entry.getKey() + "#", String.valueOf(entry.getValue()));
        }
        return sql;
    }
}
