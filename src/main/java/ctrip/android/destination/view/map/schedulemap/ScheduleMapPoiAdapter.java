/*
 * Feeds a RecyclerView with schedule map rows from a list of item models, where each model's type
 * picks the row layout: type 1 a poi row, types 2 and 3 a day row. Row clicks, and clicks on a poi
 * row's child container, go to one click listener along with the view's tag, which binding sets to
 * the row's model. A long press on a poi container asks the drag listener to start a drag.
 * onItemMove then swaps rows in the list unless the first row's type blocks the target, and
 * onItemDismiss reports only the first row's removal.
 */
package ctrip.android.destination.view.map.schedulemap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.schedulemap.holders.MapBaseViewHolder;
import ctrip.android.destination.view.map.schedulemap.interfaces.ItemTouchHelperAdapter;
import ctrip.android.destination.view.map.schedulemap.interfaces.OnRecyclerViewItemClickListener;
import ctrip.android.destination.view.map.schedulemap.interfaces.OnStartDragListener;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;

import java.util.ArrayList;
import java.util.Collections;

// View types: 1 = poi item, 2 = day item, 3 = day item shown greyed when not selected
public class ScheduleMapPoiAdapter extends RecyclerView.Adapter<MapBaseViewHolder> implements View.OnClickListener, ItemTouchHelperAdapter {

    private ItemMoveCallback moveCallback;
    /**
     * setItems replaces this reference rather than copying it, so swaps made by onItemMove show up
     * in the caller's list too.
     */
    private ArrayList<ScheduleMapItemModel> items = new ArrayList<>();
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private final OnStartDragListener dragListener;

    public ScheduleMapPoiAdapter(Context _context, OnStartDragListener _dragListener) {
        context = _context;
        dragListener = _dragListener;
    }

    public void setItems(ArrayList<ScheduleMapItemModel> _items) {
        // No notify call is made here, so rows already on screen change only when the caller
        // notifies the adapter.
        items = _items;
    }

    public void setMoveCallback(ItemMoveCallback _moveCallback) {
        moveCallback = _moveCallback;
    }

    public MapBaseViewHolder createMapViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            v = inflater.inflate(R.layout.gs_schedule_map_item_layout, parent, false);
        } else if (viewType == 2 || viewType == 3) {
            v = inflater.inflate(R.layout.gs_schedule_map_day_item_layout, parent, false);
        }
        // Only types 1, 2 and 3 inflate a layout, and only an inflated view gets the click
        // listener.
        if (v != null) {
            v.setOnClickListener(this);
        }
        return new MapBaseViewHolder(v, viewType);
    }

    @Override
    public MapBaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createMapViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    public void bindMapViewHolder(final MapBaseViewHolder holder, int position) {
        final ScheduleMapItemModel item = items.get(position);
        if (item.getType() == 1) {
            holder.poiViewHolder.itemName.setText(item.getName());
            // Joining to an empty string turns the int into text, because setText with an int
            // would be read as a string resource id.
            holder.poiViewHolder.indexName.setText("" + item.getOrderIndex());

            // Poi click and long-press handling is wired only when a drag listener was given.
            if (dragListener != null) {
                holder.poiViewHolder.childContainer.setOnClickListener(this);
                holder.poiViewHolder.childContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        dragListener.onStartDrag(holder);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                // The container gets its own tag so that onClick also receives the model when the
                // container is clicked.
                holder.poiViewHolder.childContainer.setTag(item);
            }

        } else if (item.getType() == 2 || item.getType() == 3) {
            // day -1 stands for the whole schedule
            if (item.getDayIndex() == -1) {
                holder.dayViewHolder.dayName.setText("全部行程");
            } else {
                holder.dayViewHolder.dayName.setText("DAY" + item.getDayIndex());
            }
            if (item.isSelected()) {
                holder.dayViewHolder.dayName.setTextColor(Color.WHITE);
                holder.dayViewHolder.childContainer.setBackgroundResource(R.drawable.schedule_map_item_pressed_bg);
            } else {
                // An unselected type 3 day is grey and an unselected type 2 day is blue; a
                // selected day of either type gets white text on the pressed background.
                holder.dayViewHolder.dayName.setTextColor(item.getType() == 3 ? Color.parseColor("#666666") : Color.parseColor("#099fde"));
                holder.dayViewHolder.childContainer.setBackgroundResource(R.drawable.schedule_map_item_bg);
            }
        }
        // onClick reads this tag and passes it to the item click listener.
        holder.itemView.setTag(item);
    }

    @Override
    public void onBindViewHolder(MapBaseViewHolder holder, int pos) {
        bindMapViewHolder(holder, pos);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row index rather than the model.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleMapItemModel item = items.get(position);
        return item.getType();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, v.getTag());
        }
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The target position decides the veto. If the first row is type 3, nothing may land on a
        // type 3 row or at position 1. If the first row is type 2, position 0 is locked, so moving
        // row 3 to 0 returns false and leaves the list unchanged.
        if (items.get(0).getType() == 3) {
            if (items.get(toPosition).getType() == 3 || toPosition == 1) return false;
        } else if (items.get(0).getType() == 2) {
            if (toPosition == 0) return false;
        }
        // Swapping first and then notifying the move keeps the list and the shown rows in the same
        // order.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemRemoved(int position) {
    }

    @Override
    public void onItemDismiss(int position) {
        // Only position 0 is forwarded, and the list itself is never changed here.
        if (position == 0) {
            if (moveCallback != null) {
                moveCallback.onFirstItemRemoved();
            }
        }
    }

    /**
     * Set through setMoveCallback and told when row 0 is dismissed.
     */
    public interface ItemMoveCallback {
        void onFirstItemRemoved();
    }
}
