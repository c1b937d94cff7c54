/*
 * Serializable request that checks whether a comment may be added, keyed by order id, comment id
 * and nested resource and POI ids.
 */
package ctrip.android.destination.view.comment.net;

import java.io.Serializable;

public class GSCommentCanAddRequest implements Serializable {


    public String orderId = "";                 // 订单号
    public int commentId = 0;
    public ResourceInfo resourceInfo;

    public static class ResourceInfo implements Serializable {

        public int resourceType;
        public int resourceId;
        public int poiType;
        public int poiId;

    }
}
