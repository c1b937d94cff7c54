/*
 * Callback that receives an int and a typed result when processing finishes.
 */
package ctrip.android.destination.repository.remote.old.sender.core;

public interface IDataEvent<T> {
    void onProcessFinish(int i, T t);
}
