/*
 * Callbacks a list adapter implements to apply item moves, dismissals and removals by position.
 */
package ctrip.android.destination.view.map.schedulemap.interfaces;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemRemoved(int position);
}
