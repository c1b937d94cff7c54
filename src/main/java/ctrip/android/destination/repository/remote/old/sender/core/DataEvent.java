/*
 * Generic listener for one sender call, typed by the response bean it expects, so a single
 * interface serves every request.
 */
package ctrip.android.destination.repository.remote.old.sender.core;

import ctrip.android.basebusiness.sotp.models.ResponseModel;

/**
 * The result of one sender call: the response bean on success, or a code and the failure's model.
 */
public interface DataEvent<T> {
    void onSuccess(T data);

    void onFail(int failCode, ResponseModel responseModel);
}
