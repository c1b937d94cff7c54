/*
 * Fetches HTTP resources with HttpURLConnection. downStr returns a page as one string, and
 * downFile saves a response body to a file through FileUtil, reporting an int that FileLoad treats
 * as success only when it is 0. Neither method throws checked exceptions; failures turn into an
 * empty or partial string or a negative code.
 */
package ctrip.android.destination.sender.destination.core.http;

import ctrip.sender.destination.help.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class HttpUtil {
    /**
     * Lines are joined with their line breaks dropped, decoded in the default charset. On any
     * error the text read so far is returned, so an error and an empty page can both give an empty
     * string.
     */
    public String downStr(String url) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            br = new BufferedReader(new InputStreamReader(http.getInputStream()));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return sb.toString();
    }

    public int downFile(String url, String path, String fileName) {
        InputStream is = null;
        // With no name given, FileUtil derives one from the URL.
        if (fileName == null) {
            fileName = FileUtil.getFileName(url);
        }

        FileUtil fUtil = new FileUtil();
        int result = 0; //0 下载成功，-1 保存失败，-2 连接失败或超时
        try {
            URL u = new URL(url);
            HttpURLConnection http = (HttpURLConnection) u.openConnection();
            // Connecting and reading each time out after 5 seconds.
            http.setConnectTimeout(5000);
            http.setReadTimeout(5000);
            is = http.getInputStream();
            File file = fUtil.inputToFile(path, fileName, is);
            // A null file from FileUtil means the stream was not saved, which is reported as -1.
            if (file == null) {
                result = -1;
            }
        } catch (HttpHostConnectException e) {
            result = -2;
        } catch (ConnectTimeoutException e) {
            result = -2;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = -2;
        } catch (ConnectException e) {
            result = -2;
        } catch (SocketTimeoutException e) {
            result = -2;
        } catch (IOException e) {
            e.printStackTrace();
            result = -2;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
