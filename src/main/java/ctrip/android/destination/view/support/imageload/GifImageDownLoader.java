package ctrip.android.destination.view.support.imageload;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import ctrip.android.destination.view.support.callback.ICallBack;
import ctrip.foundation.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * gif图片缓存下载器
 */

public class GifImageDownLoader extends AsyncTask<String, Void, File> {
    /**
     * Cached files are named by the MD5 of the whole URL, then its last path segment, so two URLs
     * ending in the same file name keep apart.
     */
    private static final String foldPath = FileUtil.getExternalDirPath() + "/CTRIP/cache/";
    private ICallBack<File, String> mCallBack;

    public GifImageDownLoader(ICallBack<File, String> callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected File doInBackground(String... params) {
        // Takes the text after the last slash, e.g. "a/b/x.gif" gives "x.gif"; a trailing slash
        // makes the last element the text before it, since split drops trailing empty strings.
        String[] sUrl = params[0].split("/");
        String name = new Md5FileNameGenerator().generate(params[0]) + "_" + sUrl[sUrl.length - 1];
        File file = new File(foldPath + name);
        // An existing file counts as a cache hit with no size or content check.
        if (!file.exists()) {
            return downLoadGifImage(params[0], name);
        } else {
            return file;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // A cancelled task or a failed download both report fail with a null argument; success
        // never carries a second value.
        if (isCancelled() || file == null) {
            mCallBack.fail(null);
        } else {
            mCallBack.success(file, null);
        }
    }

    /**
     * 下载图片进行缓存
     *
     * @param imageUrl
     * @param fileName
     * @return 缓存文件
     */
    private File downLoadGifImage(String imageUrl, String fileName) {

        File cacheFile = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect step has a timeout; reads may block without limit.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() != 200) {//不等于此状态码，连接有误
                return null;
            } else {
                //判断本地缓存目录
                File dir = new File(FileUtil.getExternalDirPath() + "/CTRIP/cache");
                //不存在，创建
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                is = conn.getInputStream();
                cacheFile = new File(foldPath, fileName);
                fos = new FileOutputStream(cacheFile);
                byte[] b = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(b)) != -1) {
                    fos.write(b, 0, byteCount);
                }
                fos.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If the exception happens after the file is created, the partly written file is
            // deleted so that it does not count as a cache hit.
            if (cacheFile != null) {
                cacheFile.delete();
            }
            return null;
        } finally {
            // Closing the input stream first means that if it throws, fos is never closed.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return cacheFile;
    }
}
