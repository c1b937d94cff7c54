/* Host stand-in: what a send of the host's SOTP sender returns at once: whether it was sent (the
   request passed its check), the check's message, and the token of the send. */
package ctrip.sender;

public class SenderResultModel {
    private boolean canSender;
    private String errorInfo = "";
    private String token = "";

    public boolean isCanSender() {
        return canSender;
    }

    public void setCanSender(boolean canSender) {
        this.canSender = canSender;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
