/*
 * Turns calls on an interface proxy into HTTP requests. invoke reads the method's HttpApi
 * annotation for the address and verb and places each argument marked with HttpParam in the path,
 * a text value or a file part. It then runs the request through the shared HttpService on a new
 * thread and hands the result code and reply to an IDataEvent passed as the first argument.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ctrip.android.destination.sender.destination.core.IDataEvent;
import ctrip.android.destination.sender.destination.core.http.anno.HttpApi;
import ctrip.android.destination.sender.destination.core.http.anno.HttpMethod;
import ctrip.android.destination.sender.destination.core.http.anno.HttpParam;
import ctrip.android.destination.sender.destination.core.http.anno.ParamType;
import ctrip.android.destination.view.util.GSEnv;
import ctrip.business.controller.CtripConfig;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * http 操作代理处理
 *
 */
@SuppressLint("HandlerLeak")
public class HttpProxy implements InvocationHandler {
    HttpService httpInvoker = null;

    public HttpProxy() {
        httpInvoker = new HttpService();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object invoke(Object proxy, Method method, final Object[] args) {
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, File> fileParams = new HashMap<String, File>();

        // The invoked method must carry HttpApi, since its path and method drive the whole
        // request. In test mode, a path listed in HttpUrls is swapped for its test address;
        // unlisted paths stay as they are.
        final HttpApi annotation = method.getAnnotation(HttpApi.class);
        String url = annotation.path();
        url = CtripConfig.isTestEnv() ? TextUtils
                .isEmpty(HttpUrls.getTestUrl(url)) ? url : HttpUrls.getTestUrl(url) : url;

        Annotation[][] parameterAnnoArray = method.getParameterAnnotations();
        HttpParam param = null;
        // Arguments that are null, print as empty text, or whose first annotation is not HttpParam
        // are skipped and add nothing to the request.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null || args[i].toString().length() <= 0)
                continue;
            Annotation[] annotations = parameterAnnoArray[i];
            if (annotations.length <= 0 || !(annotations[0] instanceof HttpParam))
                continue;
            param = (HttpParam) annotations[0];
            String key = param.name();
            // A {name} placeholder takes the argument's text: /user/{id} with id 42 becomes
            // /user/42, and that argument is then not sent as a parameter.
            if (url.contains("{" + key + "}")) {
                url = url.replace("{" + key + "}", args[i].toString());
            } else {
                // For multipart methods, FILE-typed arguments are read as file paths and
                // everything else becomes text. Other methods keep the argument object as is, and
                // HttpService turns it into text later.
                if (annotation.method().compareTo(HttpMethod.POST_FILE) == 0
                        || annotation.method().compareTo(HttpMethod.POST_IMG) == 0) {
                    if (param.type().compareTo(ParamType.FILE) == 0) {
                        String path = args[i].toString();
                        fileParams.put(key, new File(path));
                    } else {
                        params.put(key, args[i].toString());
                    }
                } else {
                    params.put(key, args[i]);
                }
            }
        }

        // The address keeps its path and query on the server that GSEnv names.
        final String finalUrl = GSEnv.resolve(url);
        // Built with no Looper given, this Handler binds to the thread calling invoke, so that
        // thread needs a Looper and the callback runs there. It reports only when the first
        // argument is an IDataEvent, with msg.what as the code and the reply as data.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (args[0] != null && args[0] instanceof IDataEvent) {
                    IDataEvent<String> onIliteratorpeEvent = (IDataEvent<String>) args[0];
                    onIliteratorpeEvent.onProcessFinish(msg.what, (String) msg.obj);
                }
            }
        };


        // The request runs off the caller's thread. A code of 0 can still come with a null reply
        // when the server status is not 200.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 0 成功，-1 网络不可用，1 其他异常
                int resultCode = -1;
                String result = null;
                try {
                    if (annotation.method().compareTo(HttpMethod.POST) == 0) {
                        result = httpInvoker.sendPost(finalUrl, params);
                    }
                    if (annotation.method().compareTo(HttpMethod.GET) == 0) {
                        result = httpInvoker.getString(finalUrl, params);
                    }
                    if (annotation.method().compareTo(HttpMethod.POST_FILE) == 0
                            || annotation.method().compareTo(HttpMethod.POST_IMG) == 0) {
                        result = httpInvoker.postFile(finalUrl, params, fileParams);
                    }
                    resultCode = 0;
                } catch (UnknownHostException e) {
                    resultCode = -1;
                } catch (Throwable e) {
                    resultCode = 1;
                    e.printStackTrace();
                }
                handler.obtainMessage(resultCode, result).sendToTarget();
            }
        }).start();
        // invoke returns null; the answer arrives only through the callback.
        return null;
    }
}
