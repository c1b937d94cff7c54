/* Host stand-in: the outcome of a SOTP send as the host's newer sender reports a failure. */
package ctrip.android.basebusiness.sotp.models;

public class ResponseModel {
    private String businessCode = "";
    private boolean success;
    private int errorCode;
    private String errorInfo = "";

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
