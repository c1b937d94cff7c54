/*
 * Callback with two separate paths: success gets the result, and failure gets a code and a
 * response model.
 */
package ctrip.android.destination.sender.destination.core;

import ctrip.business.viewmodel.ResponseModel;

/**
 * 请求回调接口
 */
public interface ResponseCallback<T> {
	public void onSuccess(T result);
	public void onFail(int errCode, ResponseModel result);
}
