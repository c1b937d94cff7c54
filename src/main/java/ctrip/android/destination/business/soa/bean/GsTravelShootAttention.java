/*
 * Pairs a GsAttentionResult with a GsPublishRewardInfo, and both stay null until set. A caller
 * reading the outcome or the reward score must null-check first.
 */
package ctrip.android.destination.business.soa.bean;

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
