/*
 * A plain serializable bean with one getter and setter per field and no checks; both strings stay
 * null until set.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * One hot-word tab of the trip-shoot feed: shown name and the code it filters by.
 */
public class GSHotWordDtoModel implements Serializable {
    private String hotWordName;
    private String hotWordCode;

    public String getHotWordName() {
        return hotWordName;
    }

    public void setHotWordName(String hotWordName) {
        this.hotWordName = hotWordName;
    }

    public String getHotWordCode() {
        return hotWordCode;
    }

    public void setHotWordCode(String hotWordCode) {
        this.hotWordCode = hotWordCode;
    }
}
