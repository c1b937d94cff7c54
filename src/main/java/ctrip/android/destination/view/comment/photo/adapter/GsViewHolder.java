/*
 * Caches child views of one row in a SparseArray keyed by view id, so findViewById runs once per
 * id per holder. setText returns the holder so calls can be chained.
 */
package ctrip.android.destination.view.comment.photo.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of GsCommonRecyclerAdapter's rows: finds a child view by id once and keeps it.
 */
public class GsViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();

    public GsViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null lookup is stored too, but views.get then returns null again, so an absent id is
        // searched on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public GsViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
