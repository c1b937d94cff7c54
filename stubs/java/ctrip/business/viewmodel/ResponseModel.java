/* Host stand-in: the outcome of a SOTP send as the host's sender reports a failure. */
package ctrip.business.viewmodel;

public class ResponseModel {
    private String businessCode = "";
    private int taskType;
    private boolean success;
    private int childTaskCount;
    private int[] childTaskIndexArr;
    private int errorCode;
    private String errorInfo = "";

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getChildTaskCount() {
        return childTaskCount;
    }

    public void setChildTaskCount(int childTaskCount) {
        this.childTaskCount = childTaskCount;
    }

    public int[] getChildTaskIndexArr() {
        return childTaskIndexArr;
    }

    public void setChildTaskIndexArr(int[] childTaskIndexArr) {
        this.childTaskIndexArr = childTaskIndexArr;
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
