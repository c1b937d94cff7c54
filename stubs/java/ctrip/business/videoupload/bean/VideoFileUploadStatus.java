/* Host stand-in: how a video upload of the host's uploader ended. */
package ctrip.business.videoupload.bean;

public enum VideoFileUploadStatus {
    VIDEO_FILE_UPLOAD_STATUS_SUCCESS, VIDEO_FILE_UPLOAD_STATUS_FAILED
}
