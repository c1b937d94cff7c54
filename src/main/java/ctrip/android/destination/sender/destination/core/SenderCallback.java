package ctrip.android.destination.sender.destination.core;

/**
 * A request callback under the name some callers use; it is a {@link ResponseCallback}, so it goes
 * wherever one does.
 */
public interface SenderCallback<T> extends ResponseCallback<T> {
}
