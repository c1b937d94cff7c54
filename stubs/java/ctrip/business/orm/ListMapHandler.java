/* Host stand-in: the host ORM's row-to-map handler. A value comes back as it is stored: text as String
   (the city tables keep their ids as text), whole numbers as Integer (Long when too big), reals as
   Double, null as null. */
package ctrip.business.orm;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class ListMapHandler implements ResultSetHandler<ArrayList<HashMap<String, Object>>> {
    @Override
    public ArrayList<HashMap<String, Object>> handleFromCursor(Cursor cursor, Class<?> type, ClassInfo info) {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                HashMap<String, Object> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), value(cursor, i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object value(Cursor cursor, int column) {
        switch (cursor.getType(column)) {
            case Cursor.FIELD_TYPE_NULL:
                return null;
            case Cursor.FIELD_TYPE_INTEGER:
                long number = cursor.getLong(column);
                return number == (int) number ? Integer.valueOf((int) number) : Long.valueOf(number);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(column);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(column);
            default:
                return cursor.getString(column);
        }
    }
}
