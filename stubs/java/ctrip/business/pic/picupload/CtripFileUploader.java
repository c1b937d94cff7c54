/* Host stand-in: the host's image uploader. Each file goes as a multipart POST (fields channel,
   isPublic, needExif and the file part "file") to <host.server>/upload/image, which answers
   {"remoteFileName","remoteFilePath"}; the files go one after another, or all at once when the
   config says concurrent. process() hears of each file and complete() of all, on the main thread. */
package ctrip.business.pic.picupload;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ctrip.android.host.HostServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CtripFileUploader {

    public static class ImageUploadOption {
        public String channel;
        public String filePath;
        public boolean isPublic;
        public boolean needExif;
    }

    public static class ExtraConfig {
        public boolean isConcurrent;
    }

    public static class UploadResultInfo {
        public boolean uploadResult;
        public String localFilePath;
        public String remoteFileName;
        public String remoteFilePath;
    }

    public interface UploadFileListCallBack {
        void process(UploadResultInfo result);

        void complete(ArrayList<UploadResultInfo> results);
    }

    private static final ExecutorService worker = Executors.newCachedThreadPool();

    public void uploadImageFileList(final List<ImageUploadOption> options, final ExtraConfig config,
            final UploadFileListCallBack callBack) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                List<Future<UploadResultInfo>> pending = new ArrayList<>();
                final ArrayList<UploadResultInfo> results = new ArrayList<>();
                for (final ImageUploadOption option : options) {
                    if (config != null && config.isConcurrent) {
                        pending.add(worker.submit(() -> upload(option, callBack)));
                    } else {
                        results.add(upload(option, callBack));
                    }
                }
                for (Future<UploadResultInfo> future : pending) {
                    try {
                        results.add(future.get());
                    } catch (InterruptedException | ExecutionException e) {
                        throw new IllegalStateException(e);
                    }
                }
                HostServer.onMain(() -> callBack.complete(results));
            }
        });
    }

    private static UploadResultInfo upload(ImageUploadOption option, final UploadFileListCallBack callBack) {
        final UploadResultInfo result = new UploadResultInfo();
        result.localFilePath = option.filePath;
        File file = new File(option.filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("channel", String.valueOf(option.channel))
                .addFormDataPart("isPublic", String.valueOf(option.isPublic))
                .addFormDataPart("needExif", String.valueOf(option.needExif))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request request = new Request.Builder().url(HostServer.url("/upload/image")).post(body).build();
        try (Response response = HostServer.client().newCall(request).execute()) {
            JSONObject reply = response.isSuccessful() ? JSON.parseObject(response.body().string()) : null;
            if (reply != null) {
                result.remoteFileName = reply.getString("remoteFileName");
                result.remoteFilePath = reply.getString("remoteFilePath");
                result.uploadResult = true;
            }
        } catch (IOException | RuntimeException e) {
            result.uploadResult = false;
        }
        HostServer.onMain(() -> callBack.process(result));
        return result;
    }
}
