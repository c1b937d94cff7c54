/*
 * Builds one card action request from an article id, an int type and the list of check models
 * chosen for it.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A vote or PK action on a card: type 1 is PK, 2 is vote.
 */
public class GSTravelRecordHomeCardActionRequest implements Serializable {
    private long articleId;
    private int type;
    /**
     * Held by reference as passed to the setter, so changing the caller's list afterwards changes
     * this request too.
     */
    private List<GSTSActionCheckModel> checks;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GSTSActionCheckModel> getChecks() {
        return checks;
    }

    public void setChecks(List<GSTSActionCheckModel> checks) {
        this.checks = checks;
    }
}
