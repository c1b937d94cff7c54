/*
 * Uploads a local video file to a server in chunks over HTTP with OkHttp. An upload runs on a
 * background thread. It first posts an init request, and the "result" object from that reply is
 * sent along with every fragment request. Each fragment carries up to 1 MiB of the file as Base64,
 * plus the total size, the start offset and an upload context token. The server's reply sets the
 * next offset and context in shared fields, so fragments must go strictly one after another.
 * Stopping sets a flag and interrupts the worker, and the thread field marks which worker is
 * current so a replaced worker stops sending.
 */
package ctrip.android.destination.view.comment.net;

import android.util.Base64;

import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GSEnv;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.http.SOABodyHeadHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-upload state (offset, context, file path, worker thread) in fields, so one instance
 * runs one upload at a time; starting another resets the offset and replaces the thread, which
 * makes the earlier worker see isStopped() as true.
 */
public class UploadVideo {

    public static final String PAIPAI_CHANNEL ="PaiPai";
    public static final String DIANPING_CHANNEL ="DianPing";
    private static final String TAG_WD = "分片上传";
    /**
     * Evaluated once when the class loads, so the three endpoint URLs stay fixed for the life of
     * the process.
     */
    private static final String BASE_URL = GSEnv.baseRequestUrl();
    private static final String INIT_VIDEO = BASE_URL + "/restapi/soa2/13180/json/inituploadvideo";
    private static final String FRAGMENT_UPLOAD_VIDEO = BASE_URL + "/restapi/soa2/13180/json/fragmentUploadVideo";
    private static final String GET_UPLOAD_VIDEO_DETAIL = BASE_URL + "/restapi/soa2/13180/json/getUploadVideoDetail";
    /**
     * complete receives the videoID from the init reply and the file length measured when the
     * upload started; fail receives the exception that ended the upload.
     */
    public interface VideoUploadCallback {
        void complete(long videoId, long fileSize);
        void fail(Exception e);
    }
    private VideoUploadCallback callback;
    private String videoPath;
    private OkHttpClient httpClient;
    private ArrayList<byte[]> fragmentByte = new ArrayList<>();
    /**
     * Advanced only by the server's nextStartOffset in doUploadVideo, never by the number of bytes
     * read locally.
     */
    private long currentStartOffset = 0;
    private long videobyteLength;
    /**
     * Opaque token returned by the server; it is empty for the first fragment and echoed back on
     * every later one.
     */
    private String uploadContext = "";
    /**
     * 1 << 20 = 1,048,576 bytes, the largest fragment read from the file per request.
     */
    private int uploadDataSize = (1 << 20);
    private String clientChannel;
    private  String  mFilePath ;
    private IVideoProgressCallBack progressCallback;

    public IVideoProgressCallBack getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(IVideoProgressCallBack progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Set by stopUpload and cancelUploadVideo; only scanUpload clears it again.
     */
    private boolean isStopUpload; // 是否停止上传
    /**
     * Volatile so that isStopped() in a worker sees a newer assignment made from another thread.
     */
    private volatile Thread thread;

    // True when the upload was stopped or a newer upload thread has replaced the calling one.
    private boolean isStopped() {
        return isStopUpload || Thread.currentThread() != thread;
    }

    /**
     * Leaves videoPath and callback null, so the no-argument uploadVideo and scanUpload return at
     * once; only the three-argument overload can upload with this instance.
     */
    public UploadVideo() {
        httpClient = new OkHttpClient();
    }

    /**
     * The 60-second read and write timeouts apply to the init call and to each fragment post,
     * whose Base64 body is about a third larger than the raw chunk.
     */
    public UploadVideo(String videoPath, VideoUploadCallback callback, String clientChannel) {
        httpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS)
                .build();
        this.videoPath = videoPath;
        this.callback = callback;
        this.clientChannel = clientChannel;
    }

    // 上传视频
    public void uploadVideo() {
        // Returns silently when the instance was built without a path or callback, or after
        // cancelUploadVideo cleared them.
        if (videoPath == null || callback == null) return;

        // The last path segment is the file name sent to the server, e.g. "/sdcard/DCIM/a.mp4"
        // gives "a.mp4"; a path with no slash is used whole.
        final String[] fileName = videoPath.split("/");
        currentStartOffset = 0;
        uploadContext = "";
        mFilePath = videoPath;
        final String originFileName = fileName[fileName.length - 1];
        // Measured once here; a missing file yields 0, which then drives the fragment loop and the
        // completion callback.
        videobyteLength = getBytesLength(mFilePath);
        // Assigning the new worker to the field is what makes any earlier worker stop at its next
        // isStopped() check.
        thread= new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String url = INIT_VIDEO;
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    String jsonBody = "";
                    JSONObject params = new JSONObject();
                    params.put("head", SOABodyHeadHelper.buildRequestHead(null));
                    params.put("originFileName", originFileName);
                    params.put("clientChannel", clientChannel);
                    jsonBody = params.toString();
                    RequestBody body = RequestBody.create(JSON, jsonBody);
                    Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    request.toString();

                    GSLogUtil.d(TAG_WD,"httpClient new call");
                    // Checked before the network call so that a stop requested before init sends
                    // nothing.
                    if (isStopUpload) {
                        return;
                    }
                    Response response = httpClient.newCall(request).execute();
                    JSONObject result = new JSONObject(response.body().string());
                    if (!successInitCall(result) && callback != null && !isStopUpload) {
                        callback.fail(new Exception(url + " response has no  result "));
                        return;
                    }
                    initObj = result;
                    if (isStopUpload) {
                        return;
                    }
                    fragmentUpLoadVideo(result);
                } catch (JSONException e) {
                    if (callback != null&& !isStopUpload) {
                        callback.fail(e);
                    }
                    e.printStackTrace();
                } catch (IOException e) {
                    if (callback != null&& !isStopUpload) {
                        callback.fail(e);
                    }
                    e.printStackTrace();
                }catch (IllegalStateException e){
                    if (callback != null&& !isStopUpload) {
                        callback.fail(e);
                    }
                    e.printStackTrace();
                }finally {
                    if (isStopUpload) {
                        return;
                    }
                }
            }
        });
        thread.start();

        // For the PaiPai channel the caller blocks until the whole upload finishes; if the caller
        // is interrupted while waiting, the failure goes to the callback.
        if(clientChannel.equals(PAIPAI_CHANNEL)){
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.fail(e);
                }
            }
        }
    }

    /**
     * True when the reply is non-null and has a "result" key; its content is not examined, e.g. a
     * reply holding only a status object gives false.
     */
    private boolean successInitCall(JSONObject object) {
        return !(object == null || !object.has("result"));
    }

    /**
     * Reads the videoID, writes a success or failure trace, then runs the whole fragment loop on
     * the current thread before reporting completion.
     */
    private void fragmentUpLoadVideo(JSONObject object) {
        try {
            JSONObject resultObj = object.getJSONObject("result");
            long videoId = resultObj.getLong("videoID");
            if (resultObj.has("videoID")) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("result", resultObj.toString());
                TraceUtil.write("c_gs_tripshoot_publishvideo_initvideosucc",map1);
            } else {
                TraceUtil.write("c_gs_tripshoot_publishvideo_initvideofail");
            }
            uploadVideoEx(resultObj);
            // Uses isStopped() rather than the flag alone, so a worker replaced by a newer upload
            // reports neither completion nor failure.
            if(callback != null && !isStopped()) {
                callback.complete(videoId, videobyteLength);
            }
        } catch (Exception e) {
            // Any exception lands here, including the IOException that doUploadVideo throws for a
            // non-200 fragment reply.
            if(callback != null && !isStopped()) {
                Map<String, Object> map2 = new HashMap<>();
                map2.put("error", e.toString());
                TraceUtil.write("c_gs_tripshoot_publishvideo_fragment_fail",map2);
                callback.fail(e);
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the file does not exist, because the FileNotFoundException is caught and only
     * logged.
     */
    private long getBytesLength(String filePath) {
        long length = 0;
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                throw new FileNotFoundException("file not exists");
            }
            length = f.length();
        } catch (IOException e) {
            e.printStackTrace();
            GSLogUtil.d(TAG_WD,"length = "+length);
        }
        return length;
    }

    /**
     * Besides stopping the worker, drops both callbacks and the path, so neither uploadVideo() nor
     * scanUpload can run again on this instance.
     */
    public void cancelUploadVideo() {
        if (thread != null){
            thread.interrupt();
        }
        isStopUpload = true;
        callback = null;
        progressCallback = null;
        videoPath = null;
    }

    /**
     * Keeps callbacks and path, so scanUpload can restart the upload afterwards because it clears
     * the stop flag.
     */
    public void stopUpload() {
        if (thread != null){
            thread.interrupt();
        }
        isStopUpload = true;
    }

    public void releaseUpload(){
        cancelUploadVideo();
    }

    /**
     * This overload uses the passed callback and videoPath, not the fields, and reports init
     * request errors through the passed callback.
     */
    public  void uploadVideo(String videoPath, VideoUploadCallback callback, String clientChannel) {
        final String[] fileName = videoPath.split("/");
        currentStartOffset = 0;
        uploadContext = "";
        mFilePath = videoPath;
        final String originFileName = fileName[fileName.length - 1];
        videobyteLength = getBytesLength(mFilePath);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String url = INIT_VIDEO;
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    String jsonBody = "";
                    JSONObject params = new JSONObject();
                    params.put("head", SOABodyHeadHelper.buildRequestHead(null));
                    params.put("originFileName", originFileName);
                    params.put("clientChannel", clientChannel);
                    jsonBody = params.toString();
                    RequestBody body = RequestBody.create(JSON, jsonBody);
                    Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .build();
                    request.toString();

                    GSLogUtil.d(TAG_WD,"httpClient new call");
                    Response response = httpClient.newCall(request).execute();
                    JSONObject result = new JSONObject(response.body().string());
                    if (!successInitCall(result) && callback != null && !isStopUpload) {
                        callback.fail(new Exception(url + " response has no  result "));
                        return;
                    }
                    initObj = result;
                    // Passes the argument callback on, so completion and failure go to it, while
                    // progress still comes from the progressCallback field.
                    fragmentUpLoadVideo(result,callback);
                } catch (JSONException | IOException | IllegalStateException e) {
                    if (callback != null) {
                        callback.fail(e);
                    }
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        if(clientChannel.equals(PAIPAI_CHANNEL)){
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.fail(e);
            }
        }
    }

    /**
     * Unlike the one-argument version, it writes no init trace and calls complete or fail whenever
     * the callback is non-null, without checking isStopped().
     */
    private void fragmentUpLoadVideo(JSONObject object, VideoUploadCallback callback) {
        try {
            JSONObject resultObj = object.getJSONObject("result");
            long videoId = resultObj.getLong("videoID");
            uploadVideoEx(resultObj);
            if(callback != null) {
                callback.complete(videoId, videobyteLength);
            }
        } catch (Exception e) {
            if(callback != null) {
                Map<String, Object> map3 = new HashMap<>();
                map3.put("error", e.toString());
                TraceUtil.write("c_gs_tripshoot_publish_videofailed",map3);
                callback.fail(e);
            }
            e.printStackTrace();
        }
    }
    /**
     * Stored only so that logParams can include it in the developer trace.
     */
    private String clientAuth;
    private JSONObject initObj;
    /**
     * Restarts an upload for an existing video: it clears the stop flag, begins again at offset 0
     * and sends clientAuth with a fresh init request.
     */
    public void scanUpload(final String videoId, String auth) {
        clientAuth =auth;
        isStopUpload =false;
        if (videoPath == null || callback == null) return;

        final String[] fileName = videoPath.split("/");
        currentStartOffset = 0;
        uploadContext = "";
        mFilePath = videoPath;
        final String originFileName = fileName[fileName.length - 1];
        videobyteLength = getBytesLength(mFilePath);
        // Clearing initObj makes the worker below issue a new init request instead of reusing an
        // earlier reply.
        initObj = null;
        thread= new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (initObj==null){
                        final String url = INIT_VIDEO;
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        String jsonBody = "";
                        JSONObject params = new JSONObject();
                        params.put("head", SOABodyHeadHelper.buildRequestHead(null));
                        params.put("originFileName", originFileName);
                        params.put("clientChannel", clientChannel);
                        params.put("clientAuth",auth);
                        jsonBody = params.toString();
                        RequestBody body = RequestBody.create(JSON, jsonBody);
                        Request request = new Request.Builder()
                                .url(url)
                                .post(body)
                                .build();
                        request.toString();

                        GSLogUtil.d(TAG_WD,"httpClient new call");
                        Response response = httpClient.newCall(request).execute();
                        JSONObject result = new JSONObject(response.body().string());
                        if (!successInitCall(result) && callback != null && !isStopUpload) {
                            callback.fail(new Exception(url + " response has no  result "));
                            return;
                        }
                        initObj = result;
                        JSONObject resultObj = initObj.getJSONObject("result");
                        // Overwrites the returned IDs with the caller's videoId, so that value is
                        // sent with every fragment and reported to complete.
                        resultObj.put("object",videoId);
                        resultObj.put("videoID",videoId);
                    }
                    if (isStopUpload) {
                        return;
                    }
                    fragmentUpLoadVideo(initObj);
                }catch (IllegalStateException e){
                    if (callback != null&& !isStopUpload) {
                        callback.fail(e);
                    }
                }catch (JSONException e){
                    if (callback != null&& !isStopUpload) {
                        callback.fail(e);
                    }
                }catch (IOException e) {
                    if (callback != null&& !isStopUpload) {
                        callback.fail(e);
                    }
                } finally {
                    if (isStopUpload) {
                        return;
                    }
                }
            }
        });
        // Unlike the uploadVideo methods, this never joins the worker, whatever the channel.
        thread.start();
    }

    private Map<String, Object> logParams(JSONObject initParam) {
        Map<String, Object> logParams = new HashMap<>();
        logParams.put("params", initParam);
        logParams.put("startOffSet", currentStartOffset);
        logParams.put("videoLength", videobyteLength);
        logParams.put("clientAuth", clientAuth);
        return logParams;
    }

    // 调用fragmentUploadVideo 接口分片上传视频源文件
    private void uploadVideoEx(JSONObject initParam) throws IOException, JSONException {
        InputStream is = GSDeviceHelper.getFileInputStream(mFilePath);
        // Boxed Long so that intValue() can size the final buffer, which is at most uploadDataSize
        // bytes and so fits in an int.
        Long lengthLeft = videobyteLength - currentStartOffset;
        boolean isComplete = false;
        // One percent of the file, used to turn the offset into a progress value; e.g. 5,000,000
        // bytes gives 50,000.
        long baseLength = videobyteLength/100;

        TraceUtil.write("c_gs_tripshoot_publishvideo_startfragment");
        TraceUtil.logDevTrace("o_uc_publishvideo_startfragment",logParams(initParam));
        while (!isComplete && !isStopped()) {
            lengthLeft = videobyteLength - currentStartOffset; // 剩余大小
            GSLogUtil.d(TAG_WD,"上传中,剩余大小" + lengthLeft+ "   已上传 " + (currentStartOffset /1024/1024));
            byte[] buffer;
            // For a 2,621,440-byte file this sends 1,048,576, 1,048,576 and then 524,288 bytes
            // with complete true, assuming the server advances the offset by each chunk.
            if(lengthLeft > uploadDataSize) {
                buffer = new byte[uploadDataSize];
            } else {
                buffer = new byte[lengthLeft.intValue()]; // byte读完全部数据
                isComplete = true;
            }
            // The stream advances by what is read locally, while the offset sent comes from the
            // server, so the two stay aligned only while nextStartOffset equals the bytes sent so
            // far.
            is.read(buffer);
            doUploadVideo(initParam, currentStartOffset, buffer, isComplete);

            if(progressCallback != null){
                // With 50,000 as baseLength and a server offset of 1,048,576, this gives 20 - 1 =
                // 19.
                progressCallback.onUpdate((int)(currentStartOffset/baseLength)-1);
            }
        }
        is.close();
    }

    /**
     * Posts one fragment and, on a 200 reply, stores the server's uploadContext and
     * nextStartOffset for the next iteration of uploadVideoEx.
     */
    private void doUploadVideo(JSONObject initParam, long startOffset, byte[] fragmentFileByte, boolean isComplete) throws JSONException, IOException {
        JSONObject params = new JSONObject();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject head = SOABodyHeadHelper.buildRequestHead(null);
        params.put("head", head);
        params.put("initParam", initParam);
        // Flag 0 is Base64.DEFAULT, which adds line breaks; a 1 MiB chunk becomes 1,398,104
        // characters plus those breaks.
        params.put("bufferInBase64", Base64.encodeToString(fragmentFileByte,0).toString());
        params.put("totalSizeInByte", videobyteLength);
        params.put("currentStartOffset", startOffset);
        params.put("uploadContext", uploadContext);
        params.put("complete", isComplete);
        RequestBody body = RequestBody.create(JSON, params.toString());
        Request request = new Request.Builder()
                .url(FRAGMENT_UPLOAD_VIDEO)
                .post(body)
                .build();
        // The body is built first, but a stop found here skips the network call and leaves the
        // offset unchanged.
        if (isStopped()) {
            return;
        }

        Response response = httpClient.newCall(request).execute();
        if (isStopped()) {
            // A stop during the call closes the response unread, so neither the context nor the
            // offset is updated.
            response.close();
            return;
        }
        JSONObject res = new JSONObject(response.body().string());
        // code 为200时，服务端才会有 next start offset
        if (res.has("code")) {
            if (200 == res.getInt("code")) {
                if (res.getJSONObject("result").has("uploadContext")) {
                    uploadContext = (String) res.getJSONObject("result").get("uploadContext");
                }
                if (res.getJSONObject("result").has("nextStartOffset")) {
                    currentStartOffset = res.getJSONObject("result").getLong("nextStartOffset");
                }
            } else {
                Map<String,Object> map3 = new HashMap<String, Object>();
                map3.put("error", res.toString());
                TraceUtil.write("c_gs_tripshoot_publishvideo_fragment_fail",map3);
                GSLogUtil.e("分片上传失败", res.toString());
                // Propagates through uploadVideoEx to fragmentUpLoadVideo, which reports it
                // through fail unless the upload was stopped.
                throw new IOException();
            }
        }
    }
}
