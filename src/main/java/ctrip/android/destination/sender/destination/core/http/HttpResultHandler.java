/*
 * Hands an HTTP request's code and response text to the ProcessCallback passed as the proxied
 * call's first argument.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.os.Handler;
import android.os.Message;

import ctrip.android.destination.sender.destination.core.ProcessCallback;

class HttpResultHandler extends Handler{
	
	final HttpProxyHandler outer;
	final Object[] args;
    
	HttpResultHandler(HttpProxyHandler outer,Object[] args){
		this.outer=outer;
		this.args=args;
	}
	
	@Override
    public void handleMessage(Message msg) {
		
		// A first argument that is null or not a ProcessCallback drops the result silently.
		if(args[0]==null || !(args[0] instanceof ProcessCallback))return;
		
	    ProcessCallback callback=(ProcessCallback) args[0];
	    callback.onProcessFinish(msg.what, msg.obj);
    }
}
