/*
 * Sends HTTP requests and returns the reply body as text. sendPost and getString use Apache
 * DefaultHttpClient with 30 second timeouts, postFile builds a multipart/form-data body by hand
 * over HttpURLConnection, and postPicture sends one file as the raw POST body. The three methods
 * HttpProxy calls return null when the status is not 200 and pass I/O errors up. The static
 * checkUrl is shared by all instances: postFile records its last address there, and checkUrlIsOk
 * falls back to it.
 */
package ctrip.android.destination.sender.destination.core.http;

import ctrip.foundation.util.LogUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpService {
    private static final int TIMEOUT_CONNECTION = 30000;
    private static final int TIMEOUT_SOCKET = 30000;

    /**
     * Starts empty and is overwritten by each postFile call; checkUrlIsOk reads it when it is
     * given no address.
     */
    public static String checkUrl = "";

    /**
     * When both the given and the stored address are empty, the result is true without any network
     * call. Otherwise the result is true once connect() succeeds, whatever the status code, and
     * false on any exception.
     */
    public Boolean checkUrlIsOk(String url) {
        if (url == null || url.length() == 0) {
            url = checkUrl;
        }

        boolean isConnect = false;
        if (url.length() == 0) {
            isConnect = true;
        } else {
            HttpURLConnection conn;
            try {
                URL u = new URL(url);
                conn = (HttpURLConnection) u.openConnection();
                conn.setReadTimeout(3000);
                conn.connect();
                isConnect = true;
            } catch (Exception e) {
                isConnect = false;
                e.printStackTrace();
            }
        }
        return isConnect;
    }

    /**
     * Sends the file as the whole request body over HTTP/1.1, logs the status line and reply,
     * releases the entity and shuts the client down. It returns an empty string whatever the
     * status, so only a thrown IOException signals failure.
     */
    public String postPicture(String url, File file) throws IOException {
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);

        HttpPost httpPost = new HttpPost(url);
        FileEntity reqEntity = new FileEntity(file, "binary/octet-stream");
        httpPost.setEntity(reqEntity);
        reqEntity.setContentType("binary/octet-stream");
        HttpResponse response = httpClient.execute(httpPost);
        HttpEntity resEntity = response.getEntity();

        LogUtil.d(response.getStatusLine().toString());
        if (resEntity != null) {
            LogUtil.d(EntityUtils.toString(resEntity));
        }
        if (resEntity != null) {
            resEntity.consumeContent();
        }
        httpClient.getConnectionManager().shutdown();
        return "";
    }

    /**
     * A fresh random UUID serves as the boundary in both the Content-Type header and the body, so
     * both must be built in the same call. Text parts are written first, then the file parts, then
     * the closing marker.
     */
    public String postFile(final String requestUrl, final Map<String, Object> params,
                           final Map<String, File> files) throws IOException {
        InputStream inputStream = null;
        DataOutputStream dos = null;
        HttpURLConnection conn = null;
        StringBuilder sb = new StringBuilder();
        final String PREFIX = "--";
        final String LINE_FEED = "\r\n";
        final String BOUNDARY = UUID.randomUUID().toString();
        final String CONTENT_TYPE = "multipart/form-data";

        URL url = new URL(requestUrl);
        checkUrl = requestUrl;
        conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(100 * 1000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

        // Each params entry becomes one text part. For entry a=42 and boundary B, the part is --B,
        // the Content-Disposition line with name="a", the Content-Type and
        // Content-Transfer-Encoding lines, a blank line, then 42, with every line ending in CRLF.
        // The bytes come from getBytes() in the default charset.
        StringBuilder sb1 = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb1.append(PREFIX);
            sb1.append(BOUNDARY);
            sb1.append(LINE_FEED);
            sb1.append("Content-Disposition: form-data; name=\"" +
                    entry.getKey() + "\"" + LINE_FEED);
            sb1.append(("Content-Type: text/plain; charset=" + "UTF-8") + LINE_FEED);
            sb1.append(("Content-Transfer-Encoding: 8bit") + LINE_FEED);
            sb1.append(LINE_FEED);
            sb1.append(entry.getValue());
            sb1.append(LINE_FEED);
        }
        dos = new DataOutputStream(conn.getOutputStream());
        byte[] data = sb1.toString().getBytes();
        dos.write(data);

        if (files != null) {
            for (Map.Entry<String, File> file : files.entrySet()) {
                StringBuilder sb2 = new StringBuilder();
                // Every file part uses the fixed field name userupfile, with the map key as its
                // filename, so the HttpParam name reaches the server as the file name. File bytes
                // are copied in 1 KB chunks.
                String disposition = ("Content-Disposition: form-data; name=\"userupfile\"; filename=\"" + file.getKey() + "\"")
                        + LINE_FEED;
                sb2.append(PREFIX + BOUNDARY + LINE_FEED + disposition
                        + ("Content-Type: application/octet-stream; charset=" + "UTF-8") + LINE_FEED
                        + LINE_FEED);

                dos.write(sb2.toString().getBytes());

                InputStream is = new FileInputStream(file.getValue());
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                is.close();
                dos.write(LINE_FEED.getBytes());
            }
        }
        // Two dashes after the boundary close the body, which tells the server where the last part
        // ends.
        byte[] end_data = ("--" + BOUNDARY + "--" + LINE_FEED).getBytes();
        dos.write(end_data);
        dos.flush();
        int res = conn.getResponseCode();
        try {
            // Only a 200 status reads the reply. Any other status leaves inputStream null, which
            // makes the method return null.
            if (res == 200) {
                inputStream = conn.getInputStream();
                InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
                int read;
                while ((read = reader.read()) != -1) {
                    // The reply is decoded as UTF-8, one char at a time.
                    sb.append((char) read);
                }
            }
        } finally {
            // Cleanup clears both maps passed in, so they must not be reused after the call;
            // HttpProxy builds new maps for each invocation. Exceptions during cleanup are
            // printed, not thrown.
            try {
                if (files != null) {
                    files.clear();
                }
                params.clear();
                if (inputStream != null) {
                    inputStream.close();

                }
                if (dos != null) {
                    dos.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return inputStream == null ? null : sb.toString();
    }//end function

    public String sendPost(String url, Map<String, Object> params) throws IOException {
        HttpPost post = new HttpPost(url);
        HttpEntity entity = null;

        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        Set<String> keyset = params.keySet();
        // A map with two or more entries goes out as a URL-encoded form, so {a=1, b=2} gives
        // a=1&b=2. With fewer entries, the map must hold a "body" entry whose text is sent as the
        // raw UTF-8 entity; without that entry, toString on the missing value throws
        // NullPointerException.
        if (keyset.size() >= 2) {
            for (String key : keyset) {
                postParams.add(new BasicNameValuePair(key, params.get(key).toString()));
            }
            entity = new UrlEncodedFormEntity(postParams, "utf-8");
        } else {
            String value = params.get("body").toString();
            entity = new StringEntity(value, "utf-8");
        }

        post.setEntity(entity);
        HttpParams hparams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(hparams, TIMEOUT_CONNECTION);
        HttpConnectionParams.setSoTimeout(hparams, TIMEOUT_SOCKET);
        DefaultHttpClient client = new DefaultHttpClient(
                hparams);
        HttpResponse res = client.execute(post);
        String result = null;
        // Any status other than 200 returns null without reading the entity.
        if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            result = EntityUtils.toString(res.getEntity());
        }
        return result;
    }//end function

    public String getString(String url, Map<String, Object> params) throws IOException {
        HttpGet get = null;
        String result = null;
        try {
            StringBuffer sbUrl = new StringBuffer(url);
            if (params != null) {
                boolean isFirst = true;
                for (Iterator<String> itor = params.keySet().iterator(); itor.hasNext(); ) {
                    String key = itor.next();
                    if (isFirst) {
                        // When the address already has a query, the first pair is joined with &
                        // rather than a second question mark.
                        if (!url.contains("?"))
                            sbUrl.append("?");
                        else
                            sbUrl.append("&");
                        isFirst = false;
                    }
                    sbUrl.append(key + "=" + URLEncoder.encode(params.get(key).toString(), "UTF-8"));
                    if (itor.hasNext())
                        sbUrl.append("&");
                }
            }
            get = new HttpGet(sbUrl.toString());
            HttpParams hparams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(hparams, TIMEOUT_CONNECTION);
            HttpConnectionParams.setSoTimeout(hparams, TIMEOUT_SOCKET);

            DefaultHttpClient client = new DefaultHttpClient(
                    hparams);
            HttpResponse res = client.execute(get);
            if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = EntityUtils.toString(res.getEntity());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        // Errors go on to the caller; null means a non-200 status.
        return result;
    }
}
