/*
 * Callback for a tap on a slide, given its item and its real list position.
 */
package ctrip.android.destination.view.common.slide;

public interface OnSlideClickListener<E> {
    void onClick(E data, int position);
}
