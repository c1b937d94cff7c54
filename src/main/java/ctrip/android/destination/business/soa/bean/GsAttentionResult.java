/*
 * Carries a boolean outcome, a text and a long id for one result. They read as false, null and 0
 * until their setters run, and the capitalized fields are reached only through camel-case
 * accessors.
 */
package ctrip.android.destination.business.soa.bean;

public class GsAttentionResult {
    private boolean Result;
    private String ResultText;
    private long ResultId;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public String getResultText() {
        return ResultText;
    }

    public void setResultText(String resultText) {
        ResultText = resultText;
    }

    public long getResultId() {
        return ResultId;
    }

    public void setResultId(long resultId) {
        ResultId = resultId;
    }
}
