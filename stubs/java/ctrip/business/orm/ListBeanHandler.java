/* Host stand-in: the host ORM's row-to-bean handler; a column fills the public field of the same name. */
package ctrip.business.orm;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ListBeanHandler implements ResultSetHandler<ArrayList<Object>> {
    @Override
    public ArrayList<Object> handleFromCursor(Cursor cursor, Class<?> type, ClassInfo info) {
        ArrayList<Object> rows = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Object bean = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = info.fields.get(cursor.getColumnName(i).toLowerCase());
                    if (field != null && !cursor.isNull(i)) {
                        field.set(bean, value(cursor, i, field.getType()));
                    }
                }
                rows.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new SqliteException(e.toString());
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object value(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        }
        return cursor.getString(column);
    }
}
