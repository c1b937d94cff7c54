/*
 * Performs one HTTP request on its own thread and hands a result code with the response text, or
 * null, to the result handler. The request kind follows the HttpApi method: GET, POST, or
 * multipart upload.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.os.Handler;

import ctrip.android.destination.sender.destination.core.http.anno.HttpApi;
import ctrip.android.destination.sender.destination.core.http.anno.HttpMethod;

import java.net.UnknownHostException;
import java.util.Map;

class HttpRequestTask implements Runnable {

    final HttpProxyHandler outer;
    final HttpApi api;
    final String url;
    final Map params;
    final Map files;
    final Handler resultHandler;

    HttpRequestTask(HttpProxyHandler outer, HttpApi api, String url, Map params, Map files, Handler resultHandler) {
        this.outer = outer;
        this.api = api;
        this.url = url;
        this.params = params;
        this.files = files;
        this.resultHandler = resultHandler;
    }

    @Override
    public void run() {
        // 域名无法解析时结果码保持为 -1
        int what = -1;
        Object obj = null;
        try {

            // A method value outside these four sends nothing and still reports code 0 with a null
            // result.
            if (api.method().compareTo(HttpMethod.POST) == 0) {
                // postBody sends the params as a form when there are two or more; otherwise it
                // sends the single entry named body as raw text.
                obj = outer.helper.postBody(url, params);
            }

            if (api.method().compareTo(HttpMethod.GET) == 0) {
                obj = outer.helper.get(url, params);
            }

            if (api.method().compareTo(HttpMethod.POST_FILE) == 0 || api.method().compareTo(HttpMethod.POST_IMG) == 0) {
                obj = outer.helper.postMultipart(url, params, files);
            }
            // Code 0 only means nothing was thrown. A non-200 reply still gives 0 with a null
            // result.
            what = 0;
        } catch (UnknownHostException e) {

        } catch (Throwable e) {
            // Any other failure, such as a timeout or an I/O error, gives code 1; obj stays null
            // because the helper never returned.
            what = 1;
            e.printStackTrace();
        }
        // One message is posted per run, so the callback fires once per request.
        resultHandler.obtainMessage(what, obj).sendToTarget();
    }
}
