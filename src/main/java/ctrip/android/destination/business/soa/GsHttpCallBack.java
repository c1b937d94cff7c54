/*
 * Receives the outcome of a request: either the parsed result, or the failed request together with
 * its exception.
 */
package ctrip.android.destination.business.soa;

import ctrip.android.http.BaseHTTPRequest;

public interface GsHttpCallBack<T> {

    //http访问成功
    void success(T t);
    //http访问失败
    void fail(BaseHTTPRequest request, Exception e);
}
