/*
 * Response holder wrapping one GsTsCommonResultDto result; the setter replaces it and the getter
 * returns it unchanged.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsTsRefreshGuideResponse  {

    private GsTsCommonResultDto result;

    public GsTsCommonResultDto getResult() {
        return result;
    }

    public void setResult(GsTsCommonResultDto result) {
        this.result = result;
    }

}
