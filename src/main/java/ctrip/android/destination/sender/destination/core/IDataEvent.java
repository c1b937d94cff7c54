/*
 * Single callback with a state code and data; HttpProxy passes String replies.
 */
package ctrip.android.destination.sender.destination.core;

public interface IDataEvent<T> {
    public void onProcessFinish(int state, T data);
}
