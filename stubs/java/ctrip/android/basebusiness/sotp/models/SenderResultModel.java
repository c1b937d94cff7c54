/* Host stand-in: what a send of the host's SOTP sender returns at once: the token of the send. */
package ctrip.android.basebusiness.sotp.models;

public class SenderResultModel {
    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
