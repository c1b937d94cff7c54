/*
 * Callback that receives the clicked position and the model at it.
 */
package ctrip.android.destination.view.comment.photo.listener;

public interface GsOnItemClickListener<T> {
    void onItemClick(int position, T model);
}
