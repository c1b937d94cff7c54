/*
 * Callbacks for the start of a drag on a list row and for its end.
 */
package ctrip.android.destination.view.widget.recyclerview.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnDragListener {

    //拖拽结束
    void onDragEnd(RecyclerView recyclerview,RecyclerView.ViewHolder viewHolder);
    //拖拽开始
    void onDragBegin(RecyclerView.ViewHolder viewHolder,int position);
}
