/*
 * Uploads one video file in slices through VideoUploadTaskManager under the "tripshoot" keys. It
 * reports the outcome to a VideoSeparateUploadCallback and a combined 0–100 progress to an
 * IVideoProgressCallBack. Construct it with a path and a callback, then call separateUploadVideo
 * to start. The listener maps the preparation phase onto 0–50 and the upload phase onto 50–100.
 * cancelUploadVideo, failUploadVideo and stopUpload each set isStopUpload, which suppresses
 * completion and failure callbacks. Cancel and fail also drop both callbacks and the path.
 */
package ctrip.android.destination.view.comment.net;

import android.util.Log;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.videoupload.bean.VideoFileUploadErrorMessage;
import ctrip.business.videoupload.bean.VideoFileUploadStatus;
import ctrip.business.videoupload.bean.VideoUploadTaskInfo;
import ctrip.business.videoupload.http.response.VideoUploadCompleteResponse;
import ctrip.business.videoupload.manager.VideoUploadManager;
import ctrip.business.videoupload.manager.VideoUploadTaskManager;

import java.util.HashMap;
import java.util.Map;

public class SeparateUploadVideo {

    /**
     * Receives the combined 0–100 progress. It is read on each progress event, so setting or
     * clearing it mid-upload takes effect at the next update.
     */
    private IVideoProgressCallBack progressCallback;

    public IVideoProgressCallBack getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(IVideoProgressCallBack progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Target for completion and failure; cancel and fail set it to null, so no later event reaches
     * it.
     */
    private VideoSeparateUploadCallback callback;

    public interface VideoSeparateUploadCallback {
        void separateUploadComplete(VideoUploadCompleteResponse response);

        void fail(Exception e);
    }

    /**
     * 当前上传视频的路径
     */
    private String videoPath;


    /**
     * Once true, completion and failure events are dropped even if callback is still set, as
     * happens after stopUpload.
     */
    private boolean isStopUpload;

    public SeparateUploadVideo(String videoPath, VideoSeparateUploadCallback callback) {
        this.videoPath = videoPath;
        this.callback = callback;
    }

    /**
     * 上传视频
     */
    public void separateUploadVideo() {
        //切片上传视频作为点评内容
        VideoUploadTaskManager.getInstance().addVideoUploadTask("tripshoot", "tripshoot", videoPath, false, new VideoUploadManager.c() {

            @Override
            public <T> void a(VideoFileUploadStatus videoFileUploadStatus, T info) {
                {
                    // Events whose info is not a VideoUploadTaskInfo are ignored, so no callback
                    // fires for them.
                    if (info instanceof VideoUploadTaskInfo) {
                        VideoUploadTaskInfo videoUploadTaskInfo = (VideoUploadTaskInfo) info;
                        if (videoFileUploadStatus == VideoFileUploadStatus.VIDEO_FILE_UPLOAD_STATUS_SUCCESS) {
                            //获取上传信息
                            VideoUploadCompleteResponse videoUploadCompleteResponse = videoUploadTaskInfo.getVideoUploadCompleteInfo();

                            if (callback != null && !isStopUpload) {
                                callback.separateUploadComplete(videoUploadCompleteResponse);
                            }

                        } else if (videoFileUploadStatus == VideoFileUploadStatus.VIDEO_FILE_UPLOAD_STATUS_FAILED) {
                            Map map = new HashMap();
                            map.put("errorcode", videoUploadTaskInfo.getToastMessage());
                            TraceUtil.logTrace("c_gs_tripshoot_videoload_failed", map);
                            Log.i("videoUpload", "videoUploadTaskInfo.getErrorMessage() == " + videoUploadTaskInfo.getErrorMessage());
                            // The tracing and logging above run for every failure, including this
                            // one, before this check.
                            if (videoUploadTaskInfo.getErrorMessage().equals(VideoFileUploadErrorMessage.VIDEO_FILE_UPLOAD_ERROR_MESSAGE_UPLOADING_EXIST.errorDetail)) {
                                // 同一视频已在上传中，不回调失败
                            } else {
                                if (callback != null && !isStopUpload) {
                                    // Callers get a fixed message; the real error text goes only
                                    // to the trace map and the log.
                                    callback.fail(new Exception("video_upload_failed"));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void a(int part, long sent, long total, boolean done) {

            }

            @Override
            public void a(float prepared, boolean done) {
                Log.e("VideoEditorProgressChange+===========", "" + prepared);
                if (progressCallback != null) {
                    // Maps the first phase from 0–1 onto 0–50; for example, prepared = 0.6 gives 30.
                    progressCallback.onUpdate((int) (prepared * 100 / 2));
                }
            }

            @Override
            public void a(long sent, long total, boolean done) {
                // Integer division by 1024 happens first, so for a total under 1 KB total/1024 is 0
                // and the ratio becomes NaN or Infinity. For sent = 512000 and total = 1024000, percent = 50.
                int percent = (int) (((double) (sent / 1024) / (double) (total / 1024)) * 100);
                // Maps upload progress onto 50–100; percent = 50 gives 75.
                int progress = 50 + percent / 2;
                Log.e("upload+===========", "" + percent / 2);
                if (progressCallback != null) {
                    progressCallback.onUpdate(progress);
                }
            }
        });
    }

    /**
     * Cancels the task for this path, then clears the callbacks and the path; the cancel must come
     * first because it uses videoPath.
     */
    public void cancelUploadVideo() {
        VideoUploadTaskManager.getInstance().cancelCurrentVideoUpload("tripshoot", "tripshoot", videoPath);
        this.isStopUpload = true;
        callback = null;
        progressCallback = null;
        this.videoPath = null;

    }

    /**
     * 视频上传失败后逻辑
     */

    public void failUploadVideo() {
        // Unlike cancelUploadVideo, this does not ask the manager to cancel; it only silences and
        // detaches this object.
        this.isStopUpload = true;
        callback = null;
        progressCallback = null;
        this.videoPath = null;

    }

    /**
     * Keeps callback, progressCallback and videoPath, so progress updates still reach
     * progressCallback while completion and failure are suppressed.
     */
    public void stopUpload() {
        VideoUploadTaskManager.getInstance().cancelCurrentVideoUpload("tripshoot", "tripshoot", videoPath);
        this.isStopUpload = true;
    }

    /**
     * Behaves exactly as cancelUploadVideo.
     */
    public void releaseUpload() {
        cancelUploadVideo();
    }
}
