/*
 * Callback that gets a typed result on success, or a failure code with a ResponseModel.
 */
package ctrip.android.destination.sender.destination.core;

import ctrip.business.viewmodel.ResponseModel;

public interface DataEvent<T> extends ResponseCallback<T> {
    public void onSuccess(T data);
    public void onFail(int failCode, ResponseModel data);
}
