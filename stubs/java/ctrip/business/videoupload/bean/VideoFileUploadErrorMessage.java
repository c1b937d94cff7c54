/* Host stand-in: why a video upload of the host's uploader failed. */
package ctrip.business.videoupload.bean;

public enum VideoFileUploadErrorMessage {
    VIDEO_FILE_UPLOAD_ERROR_MESSAGE_UPLOADING_EXIST("this video is already being uploaded"),
    VIDEO_FILE_UPLOAD_ERROR_MESSAGE_UPLOAD_FAILED("the upload failed");

    public final String errorDetail;

    VideoFileUploadErrorMessage(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
