/*
 * Wraps one list of GsTsSearchRecommendItem, kept and handed back by reference with no copy.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

import java.util.List;

public class GsTsSearchRecommend {
    private List<GsTsSearchRecommendItem> result;

    public List<GsTsSearchRecommendItem> getResult() {
        return result;
    }

    public void setResult(List<GsTsSearchRecommendItem> result) {
        this.result = result;
    }
}
