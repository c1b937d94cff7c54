/*
 * Does the blocking HTTP work for the proxy: a multipart upload over HttpURLConnection, plus form
 * or raw-body POST and query-string GET through Apache HttpClient. Each method returns the
 * response body as text only for status 200, and null for any other status. I/O failures are
 * thrown to the caller. lastUrl records the most recent upload address.
 */
package ctrip.android.destination.sender.destination.core.http;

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
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 获取url数据
 */
public class UrlCheckAction {

	/**
	 * Static, so it is shared by every instance and thread; only postMultipart sets it, just
	 * before connecting.
	 */
	public static String lastUrl = "";

	/**
	 * post请求（用于文件上传）
	 */
	public String postMultipart(String uploadUrl, Map<String, Object> msgParams, Map<String, File> fileParams)
			throws IOException {

		String result = null;
		StringBuilder sb = new StringBuilder();

		// A random UUID is the part boundary, so it is unlikely to occur inside the data.
		String BOUNDARY = UUID.randomUUID().toString();
		URL url = new URL(uploadUrl);
		lastUrl = uploadUrl;
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// The read timeout is 100 seconds; no connect timeout is set here.
		conn.setReadTimeout(100 * 1000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("connection", "keep-alive");
		conn.setRequestProperty("Charsert", "UTF-8");
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
		StringBuilder sb1 = new StringBuilder();
		// Each text part is written as the boundary line, then Content-Disposition with the key,
		// then text/plain and 8bit headers, a blank line, the value's toString, and CRLF.
		for (Map.Entry<String, Object> entry : msgParams.entrySet()) {
			sb1.append("--");
			sb1.append(BOUNDARY);
			sb1.append("\r\n");
			sb1.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
			sb1.append("Content-Type: text/plain; charset=" + HTTP.UTF_8 + "\r\n");
			sb1.append("Content-Transfer-Encoding: " + "8bit" + "\r\n");
			sb1.append("\r\n");
			sb1.append(entry.getValue());
			sb1.append("\r\n");
		}
		DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
		outStream.write(sb1.toString().getBytes());
		if (fileParams != null) {
			for (Map.Entry<String, File> entry : fileParams.entrySet()) {
				StringBuilder sb2 = new StringBuilder();
				// Every file part uses the field name userupfile and sends the map key, not the
				// file's own name, as the filename.
				sb2.append("Content-Disposition: form-data; name=\"userupfile\"; filename=\"" + entry.getKey()
						+ "\"\r\n");
				sb2.append("Content-Type: application/octet-stream; charset=" + HTTP.UTF_8 + "\r\n");
				sb2.append("\r\n");
				outStream.write(("--" + BOUNDARY + "\r\n" + sb2.toString()).getBytes());
				InputStream is = new FileInputStream(entry.getValue());
				// The file is copied in 1 KB chunks, so it is never held in memory whole.
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				is.close();
				outStream.write("\r\n".getBytes());
			}
		}
		// The boundary followed by two dashes closes the multipart body.
		byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();
		outStream.write(end_data);
		outStream.flush();
		// Blocks until the server replies with a status.
		int responseCode = conn.getResponseCode();
		InputStream in = null;
		try {
			// Only a 200 reply has its body read, char by char as UTF-8.
			if (responseCode == 200) {
				int ch;
				in = conn.getInputStream();
				InputStreamReader reader = new InputStreamReader(in, "UTF-8");
				while ((ch = reader.read()) != -1) {
					sb.append((char) ch);
				}
			}
		} finally {
			try {
				// The caller's maps are emptied after the request, whatever the status.
				fileParams.clear();
				msgParams.clear();
				if (in != null)
					in.close();
				if (outStream != null)
					outStream.close();
				if (conn != null)
					conn.disconnect();
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// in is set only in the 200 branch, so it decides between returning the text and returning
		// null.
		if (in != null)
			result = sb.toString();
		return result;
	}

	/**
	 * post请求
	 */
	public String postBody(String url, Map<String, Object> paramMap) throws IOException {
		String result = null;
		HttpEntity entity;
		HttpPost post = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		Set<String> keys = paramMap.keySet();
		// Example: {a:1, b:2} posts the form a=1&b=2, while {body:"{...}"} posts that text
		// unchanged as UTF-8. With zero or one entry, only the key named body is used.
		if (keys.size() >= 2) {
			for (String strKey : keys) {
				String value = paramMap.get(strKey).toString();
				params.add(new BasicNameValuePair(strKey, value));
			}
			entity = new UrlEncodedFormEntity(params, "utf-8");
		} else {
			String body = paramMap.get("body").toString();
			entity = new StringEntity(body, "utf-8");
		}
		post.setEntity(entity);

		// A new client is built for each call, so no connection or cookie carries over between
		// requests.
		BasicHttpParams httpParameters = new BasicHttpParams();
		// 设置请求超时时间
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
		// 设置读取超时时间
		HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpResponse response = httpClient.execute(post);
		// Any status other than 200 returns null without reading the body.
		if (response.getStatusLine().getStatusCode() == 200) {
			result = EntityUtils.toString(response.getEntity());
		}
		return result;
	}
	
	/**
	 * get请求
	 * 
	 * @param url
	 *            ：当前请求的url
	 * @param paramMap
	 *            ：请求的参数
	 */
	public String get(String url, Map<String, Object> paramMap) throws IOException {
		String result = null;
		HttpGet httpget = null;
		HttpClient client = null;
		try {
			// Example: url /s?x=1 with {q: "a b"} becomes /s?x=1&q=a+b. Values are URL-encoded as
			// UTF-8, and keys are appended as they are.
			StringBuffer sb = new StringBuffer(url);
			// A null map leaves the URL unchanged, and an empty map adds no separator either.
			if (paramMap != null) {
				Set<String> keys = paramMap.keySet();
				Iterator<String> iterator = keys.iterator();
				// isFirst holds whether another key remains; it gates the separator before the
				// first pair and each '&' between pairs.
				boolean isFirst = iterator.hasNext();
				if (isFirst) {
					if (!url.contains("?")) {
						sb.append("?");
					} else {
						sb.append("&");
					}
				}
				while (isFirst) {
					String key = iterator.next();
					String value = paramMap.get(key).toString();
					sb.append(key + "=" + URLEncoder.encode(value, "UTF-8"));
					isFirst = iterator.hasNext();
					if (isFirst) {
						sb.append("&");
					}
				}
			}
			url = sb.toString();
			httpget = new HttpGet(url);
			BasicHttpParams httpParameters = new BasicHttpParams();
			// 设置请求超时时间
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
			// 设置读取超时时间
			HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);

			client = new DefaultHttpClient(httpParameters);
			HttpResponse response = client.execute(httpget);
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {

			// Any failure, including a bad URL or a timeout, is printed and passed on to the
			// caller; only a non-200 status gives a null result.
			e.printStackTrace();
			throw e;
		}
		return result;
	}
}
