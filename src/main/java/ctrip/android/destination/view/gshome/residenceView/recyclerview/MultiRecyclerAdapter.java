/*
 * Feeds a RecyclerView from a list of Visitable items, each of which picks its own view type
 * through a TypeFactoryForList. That view type is also the layout to inflate, and the same factory
 * builds the matching GSBaseViewHolder for it. Binding hands the item, its position and this
 * adapter to the holder, then pushes the current tab name so holders can tag the trace events they
 * log.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.gshome.residenceView.recyclerview.holder.GSBaseViewHolder;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Visitable;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.type.TypeFactory;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.type.TypeFactoryForList;

import java.util.List;

public class MultiRecyclerAdapter extends RecyclerView.Adapter<GSBaseViewHolder>{

    /**
     * Assigned by reference; setItems swaps it, and getItemCount and binding read whichever list
     * is current.
     */
    private List<Visitable> items;
    private Context context;
    private TypeFactory typeFactory;
    private String tabName = "";

    public MultiRecyclerAdapter(Context context, List<Visitable> items) {
        this.items = items;
        this.context = context;
        typeFactory = new TypeFactoryForList();
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    @Override
    public GSBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    // the view type is the layout resource id
    public GSBaseViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself; the
        // factory then maps the same id to a holder class.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return typeFactory.createHolder(viewType,view);
    }

    @Override
    public int getItemViewType(int position) {
        // Double dispatch: the item calls back into the factory, which returns the layout id that
        // onCreateViewHolder later receives as viewType.
        return items.get(position).type(typeFactory);
    }

    @Override
    public void onBindViewHolder(GSBaseViewHolder holder, int position) {
        bindHolder(holder,position);
    }
    public void bindHolder(GSBaseViewHolder holder, int position){
        holder.setUpView(items.get(position), position, this);
        // Set on every bind because holders are reused across positions; holders read it through
        // getTabName only when they log.
        holder.setTabName(tabName);
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setItems(List<Visitable> items) {
        this.items = items;
    }

}
