/* Host stand-in: the host's video uploader. A video goes as a multipart POST (fields channel,
   bizType, isPublic and the file part "file") to <host.server>/upload/video; the reply is read
   into VideoUploadCompleteResponse. One upload of a video at a time: a second one fails with
   UPLOADING_EXIST. The listener hears on the main thread. */
package ctrip.business.videoupload.manager;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.host.HostServer;
import ctrip.business.videoupload.bean.VideoFileUploadErrorMessage;
import ctrip.business.videoupload.bean.VideoFileUploadStatus;
import ctrip.business.videoupload.bean.VideoUploadTaskInfo;
import ctrip.business.videoupload.http.response.VideoUploadCompleteResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VideoUploadTaskManager {
    private static final VideoUploadTaskManager instance = new VideoUploadTaskManager();

    private final Map<String, Call> uploads = new ConcurrentHashMap<>();

    public static VideoUploadTaskManager getInstance() {
        return instance;
    }

    public void addVideoUploadTask(String channel, String bizType, String videoPath, boolean isPublic,
            final VideoUploadManager.c listener) {
        final String key = channel + "/" + bizType + "/" + videoPath;
        if (uploads.containsKey(key)) {
            end(listener, null, VideoFileUploadErrorMessage.VIDEO_FILE_UPLOAD_ERROR_MESSAGE_UPLOADING_EXIST.errorDetail);
            return;
        }
        final File file = new File(videoPath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("channel", channel)
                .addFormDataPart("bizType", bizType)
                .addFormDataPart("isPublic", String.valueOf(isPublic))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/*"), file))
                .build();
        Call call = HostServer.client().newCall(new Request.Builder().url(HostServer.url("/upload/video")).post(body).build());
        uploads.put(key, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A missing key means the upload was cancelled, so its listener is not told of the
                // failure.
                if (uploads.remove(key) != null) {
                    end(listener, null, VideoFileUploadErrorMessage.VIDEO_FILE_UPLOAD_ERROR_MESSAGE_UPLOAD_FAILED.errorDetail);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (uploads.remove(key) == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    end(listener, null, VideoFileUploadErrorMessage.VIDEO_FILE_UPLOAD_ERROR_MESSAGE_UPLOAD_FAILED.errorDetail);
                    return;
                }
                // Progress is told only once, after a successful reply, as the whole file length;
                // the part and preparation callbacks of the listener are never called here.
                final long size = file.length();
                HostServer.onMain(() -> listener.a(size, size, true));
                end(listener, JSON.parseObject(text, VideoUploadCompleteResponse.class), null);
            }
        });
    }

    /** Stops the upload of the video; its listener hears nothing more. */
    public void cancelCurrentVideoUpload(String channel, String bizType, String videoPath) {
        Call call = uploads.remove(channel + "/" + bizType + "/" + videoPath);
        if (call != null) {
            call.cancel();
        }
    }

    private static void end(final VideoUploadManager.c listener, VideoUploadCompleteResponse reply, String error) {
        final VideoUploadTaskInfo info = new VideoUploadTaskInfo(reply, error);
        // A null error marks success, so every failure path must pass an error text.
        final VideoFileUploadStatus status = error == null ? VideoFileUploadStatus.VIDEO_FILE_UPLOAD_STATUS_SUCCESS
                : VideoFileUploadStatus.VIDEO_FILE_UPLOAD_STATUS_FAILED;
        HostServer.onMain(() -> listener.a(status, info));
    }
}
