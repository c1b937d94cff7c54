/*
 * Response body for an attention request, carrying a status block, a common result and an
 * attention type code.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRecordAttentionResponse {


    private GSTravelRecordResponseStatusModel responseStatus;
    private GSTravelRecordCommonResultModel result;
    /**
     * A plain int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int attentionType;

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

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }
}
