package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are chosen by what the item is: each registered key (an item class, or
 * TYPE_FOOTER for the ITEM_FOOTER marker) has a holder factory; a holder binds its item.
 */
public abstract class GsRecyclerListAdapter extends RecyclerView.Adapter<GsRecyclerListAdapter.ViewHolder> {
    /** The item that stands for the footer row. */
    public static final Object ITEM_FOOTER = new Object();
    /** The key of the footer row. */
    public static final Object TYPE_FOOTER = "TYPE_FOOTER";

    private final List<Object> keys = new ArrayList<>();
    private final List<ViewHolderFactory> factories = new ArrayList<>();

    public interface ViewHolderFactory {
        ViewHolder onCreateViewHolder(ViewGroup parent);
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(T data, int position);
    }

    public void addViewType(Object key, ViewHolderFactory factory) {
        keys.add(key);
        factories.add(factory);
    }

    public abstract Object getItem(int position);

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        return keys.indexOf(item == ITEM_FOOTER ? TYPE_FOOTER : item.getClass());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factories.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }
}
