/* Host stand-in: the host's file downloader. A download GETs its URL (path and query on the server
   that the setting host.server names) into the file its policy names, one at a time on a worker;
   the callback hears of it on the main thread. A key whose download finished is done while its
   file exists. */
package ctrip.business.filedownloader;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ctrip.android.host.HostServer;
import ctrip.foundation.FoundationContextHolder;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private static final FileDownloader instance = new FileDownloader();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, String> done = new ConcurrentHashMap<>();
    private final Map<String, DefaultDownloadConfig> waiting = new ConcurrentHashMap<>();

    public static FileDownloader getInstance() {
        return instance;
    }

    public static Context getContext() {
        return FoundationContextHolder.getContext();
    }

    public boolean isDone(String key) {
        return getFilePath(key) != null;
    }

    /** The file of a finished download, or null. */
    public String getFilePath(String key) {
        String path = key == null ? null : done.get(key);
        return path != null && new File(path).isFile() ? path : null;
    }

    public void enqueue(final DefaultDownloadConfig config) {
        waiting.put(config.key, config);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                waiting.remove(config.key);
                List<CallSnapshot> snapshots = new ArrayList<>();
                for (DefaultDownloadConfig next : waiting.values()) {
                    snapshots.add(new CallSnapshot(next.key, next.url));
                }
                config.policy.dealPreDownload(snapshots, FileDownloader.this);
                try {
                    final String path = download(config);
                    done.put(config.key, path);
                    config.policy.deleteOverFile();
                    deliver(config, path, null);
                } catch (IOException e) {
                    deliver(config, null, new DownloadException(e.getMessage(), e));
                }
            }
        });
    }

    private String download(final DefaultDownloadConfig config) throws IOException {
        Request request = new Request.Builder().url(HostServer.resolve(config.url)).build();
        try (Response response = HostServer.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + config.url);
            }
            File file = new File(config.policy.generateFilePath(config.url));
            File part = new File(file.getPath() + ".part");
            file.getParentFile().mkdirs();
            final long total = response.body().contentLength();
            long count = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    count += n;
                }
            }
            final long downloaded = count;
            if (config.callback != null) {
                HostServer.onMain(new Runnable() {
                    @Override
                    public void run() {
                        config.callback.onProgress(downloaded, total < 0 ? downloaded : total);
                    }
                });
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            return file.getAbsolutePath();
        }
    }

    private static void deliver(final DefaultDownloadConfig config, final String path, final DownloadException error) {
        if (config.callback == null) {
            return;
        }
        HostServer.onMain(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    config.callback.onSuccess(path);
                } else {
                    config.callback.onError(error);
                }
            }
        });
    }
}
