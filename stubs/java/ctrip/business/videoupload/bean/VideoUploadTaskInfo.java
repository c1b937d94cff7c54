/* Host stand-in: the outcome of one video upload of the host's uploader. */
package ctrip.business.videoupload.bean;

import ctrip.business.videoupload.http.response.VideoUploadCompleteResponse;

public class VideoUploadTaskInfo {
    private final VideoUploadCompleteResponse completeInfo;
    private final String errorMessage;

    public VideoUploadTaskInfo(VideoUploadCompleteResponse completeInfo, String errorMessage) {
        this.completeInfo = completeInfo;
        this.errorMessage = errorMessage;
    }

    public VideoUploadCompleteResponse getVideoUploadCompleteInfo() {
        return completeInfo;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** What to tell the user: the error, or nothing on success. */
    public String getToastMessage() {
        return errorMessage == null ? "" : errorMessage;
    }
}
