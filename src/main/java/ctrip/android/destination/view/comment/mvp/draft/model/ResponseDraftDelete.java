/*
 * Draft-delete response type that adds one integer result field to the inherited response type.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

public class ResponseDraftDelete extends BaseDraftResponse {
    /**
     * 结果
     */
    public int result;
}
