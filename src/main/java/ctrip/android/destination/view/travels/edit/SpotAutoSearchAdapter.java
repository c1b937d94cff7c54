/*
 * Supplies the rows of a list of place suggestions, where each row shows a place name, then its
 * district when one is set, and an icon picked from the place type. A row layout is inflated once
 * per row view, and its text and icon views are cached in a holder stored as the view's tag, so
 * later calls only rebind data. The list of models is the caller's own object, and updateItems
 * either appends to it or swaps it for another list. The owning fragment supplies the context used
 * to load the icons.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Adapter whose positions index straight into items.
 */
class SpotAutoSearchAdapter extends BaseAdapter {

    final SpotAutoSearchFragment fragment;
    /**
     * The constructor replaces this initializer with the caller's list, so the adapter reads that
     * same object and not a copy.
     */
    ArrayList<LocationItemModel> items = new ArrayList<LocationItemModel>();

    public SpotAutoSearchAdapter(SpotAutoSearchFragment spotSearchFragment, ArrayList items) {
        this.fragment = spotSearchFragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns the boxed position itself instead of throwing, so
        // callers must check the type of the result.
        try {
            return items.get(position);
        } catch (IndexOutOfBoundsException e) {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is reordered or refilled.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        SpotAutoSearchViewHolder holder = null;

        // A null view means no recycled row is available; the new holder is saved in the tag so a
        // recycled row can skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_itinerary_spot_search_item,
                    null);
            holder = new SpotAutoSearchViewHolder(fragment);
            holder.textView = (CtripTextView) view.findViewById(R.id.search_item_txt);
            holder.iconView = (SVGImageView) view.findViewById(R.id.search_item_icon);

            view.setTag(holder);
        } else {
            holder = (SpotAutoSearchViewHolder) view.getTag();
        }

        // With a district the text reads name, full-width comma, district; for example, poiName
        // "West Lake" with districtName "Hangzhou" gives "West Lake，Hangzhou".
        if (StringUtil.emptyOrNull(items.get(position).districtName)) {
            holder.textView.setText(items.get(position).poiName);
        } else {
            holder.textView
                    .setText(items.get(position).poiName + "，" + items.get(position).districtName);
        }

        // poiType is mapped to an enum and each case sets a matching vector icon; any type with no
        // case here leaves whatever icon the recycled row already showed.
        SpotTypeEnum spotType = SpotTypeEnum.getSpotEnumByType(items.get(position).poiType);
        switch (spotType) {
            case SIGHT:
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_poi,
                        fragment.getAppContext());
                break;
            case HOTEL:
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_hotel,
                        fragment.getAppContext());
                break;
            case SHOPPING:
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_shop,
                        fragment.getAppContext());
                break;
            case AMUSEMENT:
                holder.iconView.setSvgSrc(R.raw.dest_suggest_joy,
                        fragment.getAppContext());
                break;
            case DESTINATION:
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_dest,
                        fragment.getAppContext());
                break;

            case REST:
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_food,
                        fragment.getAppContext());
                break;

            case TRANSPORT:
                // 飞机
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_fly,
                        fragment.getAppContext());
                break;
            case RAILWAY:
                // 火车
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_train,
                        fragment.getAppContext());
                break;
            case BUS:
                // 巴士
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_bus,
                        fragment.getAppContext());
                break;
            case HARBOR:
                // 游船
                holder.iconView.setSvgSrc(R.raw.dest_gs_s_boat,
                        fragment.getAppContext());
                break;
        }

        return view;
    }

    /**
     * With isLocation true the new items are appended to the current list, which is the list
     * shared with the caller; otherwise the adapter switches to the given list object. Nothing
     * here notifies the list view, which redraws only after notifyDataSetChanged is called.
     */
    public void updateItems(ArrayList<LocationItemModel> locationItems, boolean isLocation) {
        if (isLocation) {
            items.addAll(locationItems);
        } else {
            items = locationItems;
        }
    }

}
