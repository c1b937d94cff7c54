/* Host stand-in: one SOTP request of the host: the request bean, the class its reply is read into
   (unset: the request class with "Request" replaced by "Response"), a token and a timeout (ms). */
package ctrip.business;

import ctrip.business.util.CommEncodingType;

public class BusinessRequestEntity {
    private CtripBusinessBean requestBean;
    private Class<?> responseClass;
    private CommEncodingType encodingType = CommEncodingType.None;
    private String token = "";
    private int timeoutInterval;

    public static BusinessRequestEntity getInstance() {
        return new BusinessRequestEntity();
    }

    public static BusinessRequestEntity getInstance(CtripBusinessBean requestBean, CommEncodingType encodingType,
            Class<?> responseClass) {
        BusinessRequestEntity entity = new BusinessRequestEntity();
        entity.requestBean = requestBean;
        entity.encodingType = encodingType;
        entity.responseClass = responseClass;
        return entity;
    }

    public CtripBusinessBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(CtripBusinessBean requestBean) {
        this.requestBean = requestBean;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
    }

    public CommEncodingType getEncodingType() {
        return encodingType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTimeoutInterval() {
        return timeoutInterval;
    }

    public void setTimeoutInterval(int timeoutInterval) {
        this.timeoutInterval = timeoutInterval;
    }
}
