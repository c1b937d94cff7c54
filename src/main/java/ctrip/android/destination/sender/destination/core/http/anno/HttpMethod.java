/*
 * Lists the request methods an HttpApi method can declare, each paired with a fixed integer code.
 */
package ctrip.android.destination.sender.destination.core.http.anno;

/**
 * http操作
 *
 */
public enum HttpMethod {
	
	GET(0),
	POST(1),
	POST_FILE(2),
	POST_IMG(3);
	
	private int intMethod = 0;
	
	private HttpMethod(int method){
		intMethod = method;
	}
	
	public int getIntMethod(){
		return intMethod;
	}
	
}
