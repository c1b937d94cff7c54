/*
 * Carries a reply made of a status block, a result model and an int outcome code, each reached
 * only through its getter and setter pair.
 */
package ctrip.android.destination.view.story.entity;

public class GSTravelRecordCancelAttentionResponse {

    private GSTravelRecordResponseStatusModel responseStatus;
    private GSTravelRecordResultModel result;
    // 取关是否成功
    private int resultStatus;

    public GSTravelRecordResponseStatusModel getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(GSTravelRecordResponseStatusModel responseStatus) {
        this.responseStatus = responseStatus;
    }

    public GSTravelRecordResultModel getResult() {
        return result;
    }

    public void setResult(GSTravelRecordResultModel result) {
        this.result = result;
    }

    /**
     * Returns 0 until setResultStatus is called, since the int field starts at Java's default
     * rather than any sentinel.
     */
    public int getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(int resultStatus) {
        this.resultStatus = resultStatus;
    }
}
