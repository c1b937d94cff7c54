/*
 * Groups a GsPublishResult, a GsPublishRewardInfo, a GsTripShot and an int article id behind
 * getters and setters. The object fields stay null and articleId stays 0 until set.
 */
package ctrip.android.destination.business.soa.bean;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsPublishResult;

public class GsPublish {

    private GsPublishResult result;
    private GsPublishRewardInfo rewardInfo;
    private GsTripShot tripShoot;
    /**
     * Held as int here, while GsTripShot and GsTravelShootStorage keep articleId as long. Copying
     * from those classes needs a narrowing cast, and values above Integer.MAX_VALUE will not fit.
     */
    private int articleId;

    public GsPublishRewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(GsPublishRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public GsPublishResult getResult() {
        return result;
    }

    public void setResult(GsPublishResult result) {
        this.result = result;
    }

    public GsTripShot getTripShoot() {
        return tripShoot;
    }

    public void setTripShoot(GsTripShot tripShoot) {
        this.tripShoot = tripShoot;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
