/* Host stand-in: the callback of the host's okhttp client (CtripHTTPClient); called on okhttp's
   thread. */
package ctrip.business.commhttpclient;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public interface CtripHTTPCallback {
    void onFailure(Request request, IOException e);

    void onResponse(Response response) throws IOException;
}
