/*
 * Two ints with plain accessors and no checks; a fresh instance reads code 0 and result 0, which
 * matches neither the pass nor the blocked value.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

/**
 * Reply of the text audit: code 0 means the check ran; result 6 passes, 10 means blocked words.
 */
public class GsContentCheckResult {
    private int code;
    private int result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
