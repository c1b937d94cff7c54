/*
 * Lists the parameter kinds an HttpParam can declare, each paired with a fixed integer code.
 */
package ctrip.android.destination.sender.destination.core.http.anno;

/**
 * http参数类型
 *
 */
public enum ParamType {
	
	STRING(0),
	FILE(1);
	
	private int intMethod = 0;
	
	private ParamType(int method){
		intMethod = method;
	}
	
	public int getIntMethod(){
		return intMethod;
	}

}
