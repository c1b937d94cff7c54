/*
 * Holds one expert-medal entry of a multi-point review: a POI-or-food type code, icon name, review
 * progress counts and icon URL.
 */
package ctrip.android.destination.view.comment.models;

import java.io.Serializable;

/**
 * 多点点评 达人勋章实体类
 */
public class GSCommentMasterInfoModel implements Serializable {
    /**
     * 判断是景点还是美食
     */
    public static final int TYPE_POI     = 3;
    public static final int TYPE_FOOD    = 4;

    public int    type;
    /**
     * 图标名字
     */
    public String name;
    /**
     * 已点评数量
     */
    public int    currentCount;
    /**
     * 已到总达成
     */
    public int    totalCount;
    /**
     * 图标Url
     */
    public String url;

    /**
     * String fields are single-quoted, and a null name or url prints as 'null'.
     */
    @Override public String toString() {
        return "GSCommentMasterInfoModel{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", currentCount=" + currentCount +
                ", totalCount=" + totalCount +
                ", url='" + url + '\'' +
                '}';
    }
}
