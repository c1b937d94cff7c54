/* Host stand-in: the name and version of a database the host's ORM opens. */
package ctrip.business.orm;

public class DBProp {
    final String name;
    final int version;

    public DBProp(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
