/*
 * Declares one method, get, that returns a value of type T.
 */
package ctrip.android.destination.library.utils.boom;

public interface Supplier<T> {
    T get();
}
