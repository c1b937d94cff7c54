/*
 * Base adapter for a list of T that can show one footer row after the last data item. The footer
 * is tracked by hasFooter and a layout resource. getItemCount adds one slot for it, and
 * getItemViewType maps the slot at list.size() to TYPE_FOOTER. onCreateViewHolder and
 * onBindViewHolder send that type to a FooterViewHolder and all other positions to the subclass's
 * onCreateHolder and onBindItemView. The isCanLoadMore flag is only stored and returned here.
 */
package ctrip.android.destination.view.story.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GSTravelRecordRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Item {
        int TYPE_FOOTER = 0;
        int getType();
    }

    protected boolean hasFooter = false;
    @NonNull
    protected List<T> list;

    private boolean isCanLoadMore;
    protected int footerViewRes;


    /**
     * A null list is replaced by an empty ArrayList so list is never null; a non-null list is kept
     * as the same reference, so setList later changes the caller's list as well.
     */
    public GSTravelRecordRecyclerViewAdapter(List<T> list) {
        if (list == null) this.list = new ArrayList<T>(1);
        else this.list = list;
    }



    public boolean isCanLoadMore() {
        return isCanLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        isCanLoadMore = canLoadMore;
    }

    @NonNull
    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the contents in place without calling any notify method, so callers must refresh
     * the adapter afterwards.
     */
    public void setList(@Nullable List<T> list) {
        this.list.clear();
        if (list != null && !list.isEmpty())
            this.list.addAll(list);
    }

    public boolean isFooter(int position) {
        return hasFooter() && position == list.size();
    }

    public int getFooterView() {
        return footerViewRes;
    }

    /**
     * A non-zero resource turns the footer on and announces an insertion at list.size(); a second
     * non-zero call while the footer exists only announces a change there and keeps the stored
     * resource; zero removes an existing footer.
     */
    public void setFooterView(int footerViewRes) {
        if (footerViewRes != 0) {
            if (!hasFooter()) {
                this.footerViewRes = footerViewRes;
                hasFooter = true;
                notifyItemInserted(list.size());
            } else {
                notifyItemChanged(list.size());
            }
        } else {
            if (hasFooter()) {
                hasFooter = false;
                notifyItemRemoved(list.size());
            }
        }
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is taken to mean the footer while one exists, so subclass item types should
        // not return 0 then.
        if (hasFooter() && viewType == Item.TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(getFooterView(), parent, false);
            return new FooterViewHolder(v);
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == Item.TYPE_FOOTER) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            onBindFooterView(vh.itemView);
        } else {
            onBindItemView((VH) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        // Example: three items plus a footer give 4 rows, with the footer at position 3.
        return 0 + (hasFooter() ? 1 : 0) + list.size();
    }

    @Nullable
    protected T getItem(int position) {
        // Positions at or past list.size(), such as the footer slot, yield null.
        if (position < list.size()) return list.get(position);
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == list.size()) return Item.TYPE_FOOTER;
        return getItemViewType(getItem(position), position);
    }

    protected abstract int getItemViewType(@Nullable T t, int position);

    public abstract VH onCreateHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindItemView(@NonNull VH vh, int position);

    protected abstract void onBindFooterView(@NonNull View itemView);

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


}
