/*
 * Two-outcome callback: success gets a result plus an extra value, fail only the first.
 */
package ctrip.android.destination.view.support.callback;

public interface ICallBack<T, V> {

    void success(T t, V v);

    void fail(T t);
}
