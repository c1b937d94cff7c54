/*
 * Draft response that adds the list of medal entries to the shared BaseDraftResponse fields.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

import ctrip.android.destination.view.comment.models.GSCommentMasterInfoModel;

import java.util.List;

public class ResponseMasterInfo extends BaseDraftResponse {

    public List<GSCommentMasterInfoModel> masterMedal;
}
