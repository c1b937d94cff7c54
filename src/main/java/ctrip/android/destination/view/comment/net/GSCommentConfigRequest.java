/*
 * Serializable request for comment page configuration by source, POI and resource types.
 */
package ctrip.android.destination.view.comment.net;

import java.io.Serializable;

public class GSCommentConfigRequest implements Serializable {
    public int sourceType;
    public int globalPoiId;
    public int resourceType;
    public int subResourceType;
}
