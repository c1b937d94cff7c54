/*
 * Ties one bottom-panel toggle to a list of map items, with a check box switching both the list's
 * visibility and the item markers on the map. bind must run first, since it stores the holder,
 * context, check box and list and creates the adapter that setDataList and setSelectedAndRefresh
 * use. Checking the box traces the tag, refreshes markers and list, calls the optional listener
 * and then reports the new state to the holder. setDataList replaces the items and draws markers
 * only while the toggle is selected.
 */
package ctrip.android.destination.view.maphotel.plugins.bottom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginType;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.List;

public class GSMapBottomItemView extends GSMapRightPluginItem {
    protected CheckBox checkBox;
    protected ListView listView;
    protected GSHotelBottomAdapter adapter;

    public GSMapBottomItemView(int preDrawableId, GSMapRightPluginType type) {
        super(preDrawableId, type);
    }

    public ListView getListView() {
        return listView;
    }

    public GSHotelBottomAdapter getAdapter() {
        return adapter;
    }

    public GSMapBottomItemView bind(@NonNull final IMapHolder holder, @NonNull CheckBox checkBox, ListView listView, @NonNull final String tag, final CheckBox.OnCheckedChangeListener listener) {
        this.mapHolder = holder;
        this.context = holder.getContext();
        this.checkBox = checkBox;
        this.listView = listView;
        this.adapter = new GSHotelBottomAdapter(holder, this);
        this.listView.setAdapter(this.adapter);
        this.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TraceUtil.write(tag);
                GSMapBottomItemView.this.setSelectedAndRefresh(isChecked);
                if (listener != null)
                    listener.onCheckedChanged(buttonView, isChecked);
                holder.onCallbackAfterRightPluginTypeClicked(GSMapBottomItemView.this, GSMapBottomItemView.this.isSelected());
            }
        });
        // The toggle starts unchecked. If the box was already checked, this change fires the
        // listener attached just above.
        setChecked(false);
        return this;
    }

    public void setDataList(@Nullable List<GSMapItemBIZEntity> list) {
        // Markers are cleared before the old items are dropped; a null list leaves the panel
        // empty.
        clearMarks();
        entities.clear();
        if (list != null) entities.addAll(list);
        if (isSelected() && !entities.isEmpty()) mapHolder.drawMarkers(context, entities);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedAndRefresh(boolean isShow) {
        setChecked(isShow);
        if (!isSelected()) {
            clearMarks();
        } else {
            if (!entities.isEmpty()) mapHolder.drawMarkers(context, entities);
        }
        this.adapter.notifyDataSetChanged();
    }

    // Syncs the checked state with the check box and shows the list only while checked
    public void setChecked(boolean isShow) {
        applySelectedImage(isShow);
        // CompoundButton calls its listener only when the checked state actually changes, so this
        // call made from inside that listener does not loop.
        this.checkBox.setChecked(isShow);
        this.listView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
