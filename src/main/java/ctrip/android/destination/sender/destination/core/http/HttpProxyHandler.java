/*
 * Turns calls on HttpApi-annotated interface methods into HTTP requests. Each argument annotated
 * with HttpParam fills a {name} placeholder in the path, becomes a form or query parameter, or
 * becomes a file part for upload methods. Each request then runs through HttpRequestTask using the
 * shared UrlCheckAction helper. HttpResultHandler passes the outcome to the ProcessCallback given
 * as the first argument.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.annotation.SuppressLint;
import android.os.Handler;

import ctrip.android.destination.sender.destination.core.http.anno.HttpApi;
import ctrip.android.destination.sender.destination.core.http.anno.HttpMethod;
import ctrip.android.destination.sender.destination.core.http.anno.HttpParam;
import ctrip.android.destination.sender.destination.core.http.anno.ParamType;
import ctrip.android.destination.view.util.GSEnv;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * http代理类
 */
@SuppressLint("HandlerLeak")
public class HttpProxyHandler implements InvocationHandler{
	
	public HttpProxyHandler() {
		helper=new UrlCheckAction();
	}
	/**
	 * Shared by every call through this proxy; HttpRequestTask reaches it through its outer field.
	 */
	UrlCheckAction helper=null;
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {

		Map<String,Object> params=new HashMap<String,Object>();
		Map<String,File> files=new HashMap<String,File>();
		HttpApi anno=method.getAnnotation(HttpApi.class);
		String path =  anno.path();
		
		if(anno.enabled()){
		}
		Annotation[][] arrayOfAnnotations=method.getParameterAnnotations();
		
		for (int i = 0; i < args.length; i++) {
			// Null arguments, and arguments whose toString is empty, are skipped, so an empty
			// string sends no parameter.
			if(args[i]==null || args[i].toString().length()<=0)continue;
			
			Annotation[] param=arrayOfAnnotations[i];
			
			// Only a parameter's first annotation is checked, so an argument without HttpParam
			// first, such as the callback, is ignored.
			if(param.length>0 && param[0] instanceof HttpParam){
				String name=((HttpParam) param[0]).name();
				
				// Example: path /user/{id} with name id and argument 42 becomes /user/42, and that
				// argument is not also sent as a parameter.
				if(path.contains("{"+name+"}")){
					path=path.replace("{"+name+"}", args[i].toString());
					continue;
				}
				
				// Methods other than the two upload kinds keep the argument object itself; upload
				// methods keep either its string form or a File.
				if(anno.method().compareTo(HttpMethod.POST_FILE)!=0 && anno.method().compareTo(HttpMethod.POST_IMG)!=0){
					params.put(name, args[i]);
					continue;
				}
				
				// For FILE-typed parameters, the argument's text is taken as a file path.
				if(((HttpParam) param[0]).type().compareTo(ParamType.FILE)==0){
					String value=args[i].toString();
					files.put(name,new File(value));
				}else{
					params.put(name, args[i].toString());
				}
			}
		}
		
		Handler callback=new HttpResultHandler(this,args);
		// Each call gets its own thread; the result returns through the handler bound to the
		// calling thread.
		// The address keeps its path and query on the server that GSEnv names.
		Thread httpThread= new Thread(new HttpRequestTask(this, anno, GSEnv.resolve(path), params, files, callback));
		httpThread.start();
		return null;
	}
	

}
