/*
 * Response type adding a numeric code, a message and a list of good-comment info models.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import ctrip.android.destination.view.comment.models.GSGoodCommentInfoModel;

import java.util.List;

public class ResponseGoodCommentInfo extends BaseDraftResponse {
    public int code;
    public String msg;
    public List<GSGoodCommentInfoModel> result;
}
