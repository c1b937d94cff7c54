/*
 * Base adapter holding a context and a list for subclasses. getItemCount reads the list, and
 * resetDataSource and remove change it with the matching notify. The attached RecyclerView is kept
 * between onAttachedToRecyclerView and onDetachedFromRecyclerView, so enableChangeAnimations can
 * reach its item animator.
 */
package ctrip.android.destination.view.widget.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

/**
 * A list adapter over the list it is given (kept by reference, so changes to it show after a
 * notify): subclasses make and bind the rows.
 */
public abstract class GSRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> dataList;
    private RecyclerView recyclerView;

    public GSRecyclerViewAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so null from the constructor or resetDataSource is allowed.
        return dataList == null ? 0 : dataList.size();
    }

    /** Shows the given list in place of the current one. */
    public void resetDataSource(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /** Takes the row at position out of the list and out of the view; a position off the list does nothing. */
    public void remove(int position) {
        // Out-of-range positions are ignored; notifyItemRemoved, rather than a full refresh, lets
        // the list animate the one row away and move later rows up by one.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Whether a changed row fades from its old look to its new one (the list it is shown in must be known). */
    public void enableChangeAnimations(boolean enable) {
        // Does nothing before the adapter is attached, after it is detached, or when the item
        // animator is not a SimpleItemAnimator; turning it off makes changed rows redraw without
        // the cross-fade.
        if (recyclerView != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(enable);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropped on detach, so the adapter keeps no list it is no longer shown in.
        this.recyclerView = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
