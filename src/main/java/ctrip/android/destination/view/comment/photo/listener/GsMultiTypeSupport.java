/*
 * Callback that returns the layout id for an item and its view type.
 */
package ctrip.android.destination.view.comment.photo.listener;

public interface GsMultiTypeSupport<T> {
    int getLayoutIdAsType(T item, int itemType);
}
