/* Host stand-in: the reply to one SOTP request of the host: the response bean, or an error code
   (0 on success) and message. */
package ctrip.business;

public class BusinessResponseEntity {
    private CtripBusinessBean responseBean;
    private int errorCode;
    private String errorInfo = "";
    private String token = "";

    public CtripBusinessBean getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(CtripBusinessBean responseBean) {
        this.responseBean = responseBean;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
