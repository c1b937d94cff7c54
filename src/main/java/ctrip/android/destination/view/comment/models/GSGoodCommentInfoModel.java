/*
 * Serializable value holding a name, a good count and a type that TYPE_POI or TYPE_FOOD can name,
 * with a readable toString for logging.
 */
package ctrip.android.destination.view.comment.models;

import java.io.Serializable;

public class GSGoodCommentInfoModel implements Serializable {
    public int type;

    public static final int TYPE_POI = 11;
    public static final int TYPE_FOOD = 12;
    public String name;
    public int goodCount;

    @Override
    public String toString() {
        return "GSGoodCommentInfoModel{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", goodCount=" + goodCount +
                '}';
    }
}
