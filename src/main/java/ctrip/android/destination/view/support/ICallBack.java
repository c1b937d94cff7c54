/*
 * Asynchronous result callback: success carries two values, and fail carries only the first.
 */
package ctrip.android.destination.view.support;

/**
 * ctrip.android.destination.view.support.ICallBack
 *
 * 异步回调接口
 */
public interface ICallBack<T, V> {

    public void success(T t, V v);

    public void fail(T t);

}
