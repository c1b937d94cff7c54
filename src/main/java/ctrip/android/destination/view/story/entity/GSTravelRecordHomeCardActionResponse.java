/*
 * Wraps a reply to a card action: a check-result model and an interact card model from the
 * travel-shoot v2 package, each null until set and returned as stored.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsInteractCardModel;

public class GSTravelRecordHomeCardActionResponse {
    private GSTSActionCheckResultModel result;               // 点赞结果
    private GsTsInteractCardModel interact;

    public GSTSActionCheckResultModel getResult() {
        return result;
    }

    public void setResult(GSTSActionCheckResultModel result) {
        this.result = result;
    }

    public GsTsInteractCardModel getInteract() {
        return interact;
    }

    public void setInteract(GsTsInteractCardModel interact) {
        this.interact = interact;
    }
}
