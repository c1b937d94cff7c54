/*
 * Callback that receives the holder of a row whose drag should start.
 */
package ctrip.android.destination.view.map.schedulemap.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
