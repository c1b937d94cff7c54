/*
 * Callback for a long press on an item, given its position and model, returning a boolean.
 */
package ctrip.android.destination.view.comment.photo.listener;

public interface GsOnLongClickListener<T> {
    boolean onLongClick(int position, T model);
}
