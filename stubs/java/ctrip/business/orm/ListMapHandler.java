/* Host stand-in: the host ORM's row-to-map handler; every column comes back as text (null stays null). */
package ctrip.business.orm;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class ListMapHandler implements ResultSetHandler<ArrayList<HashMap<String, String>>> {
    @Override
    public ArrayList<HashMap<String, String>> handleFromCursor(Cursor cursor, Class<?> type, ClassInfo info) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
