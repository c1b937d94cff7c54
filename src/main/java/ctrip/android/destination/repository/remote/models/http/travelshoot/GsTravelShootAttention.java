/*
 * Pairs a GsAttentionResult with the GsPublishRewardInfo type that GsPublish also uses, so score
 * and message are read the same way in both.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTravelShootAttention {
    private GsAttentionResult result;
    private GsPublishRewardInfo rewardInfo;

    public GsAttentionResult getResult() {
        return result;
    }

    public void setResult(GsAttentionResult result) {
        this.result = result;
    }

    public GsPublishRewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(GsPublishRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }
}
