/*
 * Wraps a single comment object in a reply, and it stays null until setComment runs.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRecordHomeCardCommentResponse {

    private GsFeedsComment comment;

    public void setComment(GsFeedsComment comment) {
        this.comment = comment;
    }

    public GsFeedsComment getComment() {
        return comment;
    }


}
