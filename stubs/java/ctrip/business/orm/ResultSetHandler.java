/* Host stand-in: turns a query's cursor into the result the host ORM hands back. */
package ctrip.business.orm;

import android.database.Cursor;

public interface ResultSetHandler<T> {
    T handleFromCursor(Cursor cursor, Class<?> type, ClassInfo info);
}
