package ctrip.android.destination.view.widget.recyclerview.helper;

/**
 * Contract for a list that can reorder items by drag and remove them by swipe.
 */
public interface ItemTouchHelperAdapter {

    /**
     * 交换
     *
     * @param fromPosition
     * @param toPosition
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 滑动删除
     *
     * @param position
     */
    void onItemDismiss(int position);

}
