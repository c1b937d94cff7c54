/*
 * Describes the home search hint: a show flag, the hint text and an associated recommend item. The
 * flag defaults to false, so a model built without setShow(true) reports hidden even when a hint
 * is present.
 */
package ctrip.android.destination.view.story.entity;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTsSearchRecommendItem;

public class GsTsHomeSearchHintModel {
    private boolean show;
    private String hint;
    private GsTsSearchRecommendItem item;

    public GsTsSearchRecommendItem getItem() {
        return item;
    }

    public void setItem(GsTsSearchRecommendItem item) {
        this.item = item;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
