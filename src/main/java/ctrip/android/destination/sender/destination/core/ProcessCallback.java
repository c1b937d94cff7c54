/*
 * Callback that receives a result code and a result when a proxied call finishes.
 */
package ctrip.android.destination.sender.destination.core;

/**
 * 请求回调接口
 */
public interface ProcessCallback<T> {
	public void onProcessFinish(int errCode, T result);
}
