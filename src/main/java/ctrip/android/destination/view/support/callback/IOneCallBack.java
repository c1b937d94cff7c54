/*
 * Callback with one method that receives a single value of type T.
 */
package ctrip.android.destination.view.support.callback;

public interface IOneCallBack<T>{
    void callBack(T t);
}
