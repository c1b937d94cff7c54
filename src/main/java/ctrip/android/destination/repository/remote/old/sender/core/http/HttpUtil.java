/*
 * Downloads data over HTTP with HttpURLConnection, either as one string or into a local file.
 * downFile names the file from the URL when no name is given and opens the connection with 5
 * second timeouts. It then hands the body stream to inputToFile, which creates the file through
 * createFile and copies the bytes in 1 KB chunks. Failures are printed rather than thrown, and
 * callers see them only as an empty or partial string, a null file or an integer code.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class HttpUtil {

    /**
     * Reads the body line by line, and readLine drops line terminators, so a body "a\nb" comes
     * back as "ab". Any failure returns whatever was read so far, which may be an empty string.
     */
    public String downStr(String urlStr){
        StringBuffer sb = new StringBuffer();
        String line = null;
        BufferedReader buffer = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            buffer = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
            while ((line = buffer.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Creates any missing parent directories and an empty file if it is absent, and returns an
     * existing file untouched. An IOException is printed and the File is still returned.
     */
    public File createFile(String path, String fileName) {
        File file = new File(path, fileName);
        try {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists()){
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * @param path
     *            存放文件目录
     * @param fileName
     *            文件名
     * @param input
     *            输入流
     */
    public File inputToFile(String path, String fileName, InputStream input) {
        File file = null;
        OutputStream output = null;
        try {
            file = createFile(path, fileName);
            // Opening this stream truncates any existing file. If createFile failed without
            // throwing, this line throws FileNotFoundException, so the method returns null.
            output = new FileOutputStream(file);
            byte buffer[] = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream. Only len bytes are written because the last chunk
            // may be only partly filled.
            while ((len = (input.read(buffer))) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    public String getFileName(String urlPath) {
        if(null == urlPath || "".equals(urlPath)) {
            return "";
        }
        int position = urlPath.lastIndexOf("/") + 1;
        if(position == 0) {
            return urlPath;
        }
        String fileName = urlPath.substring(position);
        if (fileName.contains("?")) {
            fileName = fileName.replace("?", "_");
        }

        return fileName.trim();
    }

    /**
     * Returns 0 on success, -2 when the connection is refused or times out and -1 when the body
     * cannot be copied to the file. A malformed URL or another IOException before the copy is
     * printed and still returns 0. A null fileName is taken from the URL.
     */
    public int downFile(String url, String path, String fileName) {

        int result = 0;

        if (fileName == null) {
            fileName = getFileName(url);
        }

        InputStream is = null;
        try {
            URL url_obj = new URL(url);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url_obj.openConnection();
            // A connect or read that takes longer than 5000 ms throws SocketTimeoutException,
            // which maps to -2.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            is = conn.getInputStream();

            File file = inputToFile(path, fileName, is);
            if (file == null) {
                return -1;
            }
            result = 0;
        } catch (HttpHostConnectException e) {
            return -2;
        }catch (ConnectTimeoutException e){
            return -2;
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (ConnectException e) {
            return -2;
        } catch (SocketTimeoutException et) {
            return -2;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
