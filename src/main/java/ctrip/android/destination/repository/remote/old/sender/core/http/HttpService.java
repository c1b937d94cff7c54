/*
 * Blocking HTTP helpers built on HttpURLConnection and the Apache HttpClient: a reachability
 * check, a raw file upload, a multipart form upload, a form or raw-body POST, and a GET with a
 * built query string. Each call blocks the calling thread until a response arrives or a timeout
 * expires. The static checkUrl links two of them: postFile records its request URL there, and
 * checkUrlIsOk falls back to it when given no URL.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http;

import ctrip.foundation.util.LogUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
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
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpService {
    public static String checkUrl = "";

    /**
     * Returns true without any network access when both the argument and checkUrl are empty.
     * Otherwise it returns true only if a connection to the URL opens with a 3-second read
     * timeout. A malformed URL or any connection error prints the stack trace and gives false.
     */
    public Boolean checkUrlIsOk(String geturl) {
        if (geturl == null || geturl.length() == 0) {
            geturl = checkUrl;
        }
        if (geturl.length() == 0) {
            return Boolean.valueOf(true);
        }
        Boolean isOK = Boolean.valueOf(false);
        try {
            URL url = new URL(geturl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(3000);
            connection.connect();
            return Boolean.valueOf(true);
        } catch (Exception e) {
            e.printStackTrace();
            return isOK;
        }
    }

    /**
     * Sends the whole file as a binary/octet-stream request body over HTTP/1.1 and logs the status
     * line and the response body. Returns an empty string whenever execute succeeds, and errors
     * from execute propagate to the caller.
     */
    public String postPicture(String url, File f) throws Exception {
        HttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        HttpPost httppost = new HttpPost(url);
        FileEntity reqEntity = new FileEntity(f, "binary/octet-stream");
        httppost.setEntity(reqEntity);
        reqEntity.setContentType("binary/octet-stream");
        HttpResponse response = httpclient.execute(httppost);
        HttpEntity resEntity = response.getEntity();
        LogUtil.d(response.getStatusLine().toString());
        if (resEntity != null) {
            LogUtil.d(EntityUtils.toString(resEntity));
        }
        if (resEntity != null) {
            // The body was already read for logging; this releases what remains before the
            // connection manager is shut down.
            resEntity.consumeContent();
        }
        httpclient.getConnectionManager().shutdown();
        return "";
    }

    /**
     * Each map1 entry becomes a text part named by its key. Each map entry becomes a file part
     * with the form name userupfile and the key as filename, streamed in 1 KB chunks. Returns the
     * response body on HTTP 200 and null for any other status. Both maps are cleared afterwards,
     * so callers lose their contents.
     */
    public String postFile(String RequestURL, Map<String, Object> map1, Map<String, File> map) throws Exception {
        InputStream is = null;
        DataOutputStream outStream = null;
        StringBuilder response = new StringBuilder();
        // Every part opens with "--" plus this random boundary, and the body ends with "--", the
        // boundary, "--" and CRLF.
        String BOUNDARY = UUID.randomUUID().toString();
        String PREFIX = "--";
        String LINEND = "\r\n";
        StringBuilder strbuilder = null;
        String CHARSET = "UTF-8";
        String DEFAULTTERMINAL = "8bit";
        HttpURLConnection con = null;
        URL url = new URL(RequestURL);
        // Recorded so that a later checkUrlIsOk call with no URL probes this upload endpoint.
        checkUrl = RequestURL;
        con = (HttpURLConnection) url.openConnection();
        con.setReadTimeout(100000);
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setUseCaches(false);
        con.setRequestMethod("POST");
        con.setRequestProperty("connection", "keep-alive");
        con.setRequestProperty("Charsert", CHARSET);
        con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
        strbuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : map1.entrySet()) {
            strbuilder.append("--");
            strbuilder.append(BOUNDARY);
            strbuilder.append("\r\n");
            // For a key "id" with value 7, the part is the boundary line, a Content-Disposition
            // header with name="id", the text/plain and 8bit headers, a blank line, then 7 and
            // CRLF.
            strbuilder.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
            strbuilder.append("Content-Type: text/plain; charset=" + CHARSET + LINEND);
            strbuilder.append("Content-Transfer-Encoding: " + DEFAULTTERMINAL + LINEND);
            strbuilder.append(LINEND);
            strbuilder.append(entry.getValue());
            strbuilder.append(LINEND);
        }
        // All text parts are written in one block before any file part, so the fields come before
        // the files.
        outStream = new DataOutputStream(con.getOutputStream());
        outStream.write(strbuilder.toString().getBytes());
        if (map != null) {
            for (Map.Entry<String, File> file : map.entrySet()) {
                String fname = "Content-Disposition: form-data; name=\"userupfile\"; filename=\"" + file.getKey() + "\"\r\n";
                StringBuilder part = new StringBuilder();
                part.append(PREFIX);
                part.append(BOUNDARY);
                part.append(LINEND);
                part.append(fname);
                part.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINEND);
                part.append(LINEND);
                outStream.write(part.toString().getBytes());
                InputStream in = new FileInputStream(file.getValue());
                byte[] buffer = new byte[1024];
                while (true) {
                    int len = in.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    outStream.write(buffer, 0, len);
                }
                in.close();
                outStream.write(LINEND.getBytes());
            }
        }
        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
        outStream.write(end_data);
        outStream.flush();
        // The body is read only on status 200; for any other code the input stream stays null, and
        // that null makes the method return null below.
        if (con.getResponseCode() == 200) {
            try {
                is = con.getInputStream();
                InputStreamReader reader = new InputStreamReader(is, CHARSET);
                while (true) {
                    int ch = reader.read();
                    if (ch == -1) {
                        break;
                    }
                    // The response is decoded as UTF-8, one char at a time.
                    response.append((char) ch);
                }
            } catch (Throwable th) {
                // On a read failure the same cleanup as below runs before the original throwable
                // is rethrown.
                try {
                    if (map != null) {
                        map.clear();
                    }
                    map1.clear();
                    if (is != null) {
                        is.close();
                    }
                    if (outStream != null) {
                        outStream.close();
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                throw th;
            }
        }
        // Cleanup clears both caller maps, closes the streams, disconnects and requests garbage
        // collection; errors here are printed, not thrown.
        try {
            if (map != null) {
                map.clear();
            }
            map1.clear();
            if (is != null) {
                is.close();
            }
            if (outStream != null) {
                outStream.close();
            }
            if (con != null) {
                con.disconnect();
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (is == null) {
            return null;
        }
        return response.toString();
    }

    /**
     * With two or more keys, the map is sent form-encoded as UTF-8 using each value's toString.
     * With fewer keys, the raw UTF-8 body is the value under "body", so the map must contain that
     * key. Both timeouts are 30 seconds. Returns the body on 200 and null otherwise, and other
     * errors propagate.
     */
    public String sendPost(String url, Map<String, Object> map) throws Exception {
        HttpPost httpRequest = new HttpPost(url);
        Set<String> keyset = map.keySet();
        if (keyset.size() >= 2) {
            List<BasicNameValuePair> params = new ArrayList();
            for (String strkey : keyset) {
                params.add(new BasicNameValuePair(strkey, map.get(strkey).toString()));
            }
            httpRequest.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
        } else {
            httpRequest.setEntity(new StringEntity(map.get("body").toString(), "utf-8"));
        }
        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        HttpResponse httpResponse = new DefaultHttpClient(httpParams).execute(httpRequest);
        if (httpResponse.getStatusLine().getStatusCode() == 200) {
            return EntityUtils.toString(httpResponse.getEntity());
        }
        return null;
    }

    /**
     * Appends the map as a query string, starting with "?" or, when the URL already contains one,
     * "&". Each value is URL-encoded as UTF-8 and each key is appended as given. For example, a
     * base URL without "?" and {q: "a b"} gains "?q=a+b". A null or empty map sends the URL
     * unchanged. Returns the body on 200, and any other status or any exception gives null.
     */
    public String getString(String url, Map<String, Object> map) {
        String retUrl = null;
        try {
            StringBuffer strUrl = new StringBuffer(url);
            if (map != null) {
                boolean next;
                Iterator<String> iterator = map.keySet().iterator();
                if (iterator.hasNext()) {
                    next = true;
                } else {
                    next = false;
                }
                if (next) {
                    if (!url.contains("?")) {
                        strUrl.append("?");
                    } else {
                        strUrl.append("&");
                    }
                }
                // An "&" is written only when another key follows, so no separator is left at the
                // end.
                while (next) {
                    String key = iterator.next();
                    strUrl.append(key + "=" + URLEncoder.encode(map.get(key).toString(), "UTF-8"));
                    if (iterator.hasNext()) {
                        next = true;
                    } else {
                        next = false;
                    }
                    if (next) {
                        strUrl.append("&");
                    }
                }
            }
            retUrl = strUrl.toString();
            HttpGet httpRequest = new HttpGet(retUrl);
            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            HttpResponse httpResponse = new DefaultHttpClient(httpParams).execute(httpRequest);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                return EntityUtils.toString(httpResponse.getEntity());
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
