/*
 * Response body for an action request. It holds a status block, a common result, optional reward
 * information and a message string. Each getter returns exactly what was set, and there are no
 * defaults, so any part that was never set stays null.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRecordActionResponse {


    private GSTravelRecordResponseStatusModel responseStatus;
    private GSTravelRecordCommonResultModel result;
    /**
     * Null unless a reward was set; check before reading it.
     */
    private GSTravelRecordRewardInfoModel rewardInfo;
    private String message;

    public GSTravelRecordResponseStatusModel getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(GSTravelRecordResponseStatusModel responseStatus) {
        this.responseStatus = responseStatus;
    }

    public GSTravelRecordCommonResultModel getResult() {
        return result;
    }

    public void setResult(GSTravelRecordCommonResultModel result) {
        this.result = result;
    }

    public GSTravelRecordRewardInfoModel getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(GSTravelRecordRewardInfoModel rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
