/*
 * Callbacks a row holder implements to react to changes in its selection.
 */
package ctrip.android.destination.view.map.schedulemap.interfaces;

public interface ItemTouchHelperViewHolder {

    /**
     * 当Item被选中的时候这个回调将被调用
     */
    void onItemSelected();

    /**
     * 当Item去选的时候回调
     */
    void onItemClear();

}
