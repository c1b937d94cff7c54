/*
 * Generic RecyclerView holder that keeps the last bound item and reports clicks, with the clicked
 * view and that item, to an optional item listener.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.view.story.v2.helper.ClickProxy;

public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements
    View.OnClickListener {

    protected final Context context;
    protected final View innerView;
    @Nullable
    protected OnItemClickListener<T> onItemClickListener;
    protected final ClickProxy clickProxy;
    protected T data;

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerViewHolder viewHolder, View view, T data);
    }

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        innerView = itemView;
        // The proxy is given this holder, whose onClick is what reports clicks to the item
        // listener.
        clickProxy = new ClickProxy(this);
    }

    /**
     * Subclasses that override this must call it, or onClick reports a stale or null item.
     */
    public void bindData(T data, int position) {
        this.data = data;
    }

    public void setOnItemClickListener(
        @Nullable OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // With no listener set, the click is dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, data);
        }
    }


}
