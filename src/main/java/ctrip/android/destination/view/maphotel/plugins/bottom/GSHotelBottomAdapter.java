/*
 * Supplies the rows of the hotel card list under the map. It reads entities from the
 * GSMapBottomItemView it was given, builds each row with GSHotelMapBottomViewItemViewCreator, and
 * tints the selected row.
 */
package ctrip.android.destination.view.maphotel.plugins.bottom;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.IMapHolder;

public class GSHotelBottomAdapter extends BaseAdapter {

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    protected int selectedPosition = -1;//选中的位置
    protected IMapHolder mapHolder;
    protected GSMapBottomItemView itemView;
    public GSHotelBottomAdapter(IMapHolder holder, GSMapBottomItemView view){
        mapHolder = holder;
        this.itemView = view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every row, so the old highlight is cleared and the new one is applied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemView.getEntities().size();
    }

    @Override
    public Object getItem(int position) {
        return getItemEntity(position);
    }

    public GSMapItemBIZEntity getItemEntity(int position) {
        // Entities are cast, so any element that is not a GSMapItemBIZEntity throws
        // ClassCastException.
        return (GSMapItemBIZEntity) itemView.getEntities().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = GSHotelMapBottomViewItemViewCreator.createItemView(mapHolder, getItemEntity(position), position, convertView, parent);
        //当前酒店列表条目选中效果实现
        if(result!=null){
            int color = mapHolder.getContext().getResources().getColor(R.color.map_hotel_bottom_card_pressed_color);
            // Every non-null row gets its background set, so a recycled row that was highlighted
            // before turns back to white.
            int backgroundColor = selectedPosition == position ? color : Color.WHITE;
            result.setBackgroundColor(backgroundColor);
        }
        return result;
    }
}
