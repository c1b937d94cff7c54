package ctrip.android.destination.view.poi.list.service.inter;

import ctrip.business.viewmodel.ResponseModel;

/**
 * 网络请求回调
 */
public interface IRequestCallback<T> {

    /**
     * Only JoyService.loadSubjects calls this, and then no request is sent.
     */
    void onNoNetwork();

    /**
     * 请求异常
     *
     * @param responseModel
     */
    void onFail(ResponseModel responseModel);

    /**
     * 请求成功
     *
     * @param loadData
     * @param totalCount
     */
    void onSuccess(T loadData, int totalCount);
}
