/* Host stand-in: the host ORM's error. */
package ctrip.business.orm;

public class SqliteException extends RuntimeException {
    public SqliteException(String message) {
        super(message);
    }
}
