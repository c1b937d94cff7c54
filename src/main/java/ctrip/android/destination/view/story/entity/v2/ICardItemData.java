/*
 * Card body data identified by article and comment ids, whose POI, like flag and like count can be
 * both read and written back in place on the same object.
 */
package ctrip.android.destination.view.story.entity.v2;

import ctrip.android.destination.view.story.entity.GSTravelRecordPoiDtoModel;

public interface ICardItemData extends ICardTraceData {
    long getArticleId();

    long getCommentId();

    GSTravelRecordPoiDtoModel getPoi();

    void setPoi(GSTravelRecordPoiDtoModel poiModel);

    boolean getIsLike();

    void setIsLike(boolean isLike);

    long getLikeCount();

    void setLikeCount(long likeCount);
}
