/*
 * Maps each row to a view type through the class of its item. addViewType appends a class and its
 * holder factory to two parallel lists, and getItemViewType returns the class's index in them.
 * onCreateViewHolder then asks the factory at that index, and onBindViewHolder hands the row's
 * item to the holder. Subclasses supply getItem and the item count.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows take their type from their item: each item class is registered with
 * the factory that makes its holder, and a holder binds the item of its row.
 */
public abstract class GsRecyclerListAdapter extends RecyclerView.Adapter<GsRecyclerListAdapter.ViewHolder> {
    /** The item of a footer row, and its type. */
    public static final class Footer {
    }

    public static final Footer ITEM_FOOTER = new Footer();
    public static final Class<Footer> TYPE_FOOTER = Footer.class;

    /**
     * types and factories stay the same length, and index i of one belongs with index i of the
     * other; that index is the view type.
     */
    private final List<Class<?>> types = new ArrayList<>();
    private final List<ViewHolderFactory> factories = new ArrayList<>();

    public interface ViewHolderFactory {
        ViewHolder onCreateViewHolder(ViewGroup parent);
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T data, int position);
    }

    public void addViewType(Class<?> type, ViewHolderFactory factory) {
        types.add(type);
        factories.add(factory);
    }

    public abstract Object getItem(int position);

    @Override
    public int getItemViewType(int position) {
        // Matches the exact class, not subclasses. A class that isn't registered gives -1, which
        // factories.get rejects with an exception, and a class registered twice uses its first
        // factory. Example: registering String and then Footer makes String rows type 0 and
        // ITEM_FOOTER type 1.
        return types.indexOf(getItem(position).getClass());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factories.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder was made by the factory for this item's class, so its bind is called with
        // that item without a checked cast.
        holder.bind(getItem(position), position);
    }
}
