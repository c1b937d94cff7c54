/*
 * Reports the outcome of one request as a success flag, a result text and a long result id, each
 * with a getter and setter.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsAttentionResult {

    /**
     * Defaults are false, null and 0 until set.
     */
    private boolean Result;
    private String ResultText;
    private long ResultId;
    public boolean isResult() {
        return Result;
    }
    public void setResult(boolean result) {
        this.Result = result;
    }
    public String getResultText() {
        return ResultText;
    }
    public void setResultText(String resultText) {
        this.ResultText = resultText;
    }
    public long getResultId() {
        return ResultId;
    }
    public void setResultId(long resultId) {
        this.ResultId = resultId;
    }
}
