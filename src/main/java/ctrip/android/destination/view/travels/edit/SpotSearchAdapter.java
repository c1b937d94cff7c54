/*
 * Fills a list of place search results. Each ordinary row shows a name, the district when one is
 * set, and an icon chosen from the place type, while rows whose poiId is -5 are drawn as one plain
 * text line built in code. Ordinary rows reuse an inflated layout through a holder kept in the
 * view's tag. The special rows carry no tag, and getView uses that to tell the two kinds of
 * recycled view apart. The item list is exposed through getItems, and the fragment provides the
 * context, resources and icon loading.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.LocationItemModel;
import ctrip.android.destination.view.travels.cenum.SpotTypeEnum;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Adapter whose positions index straight into items.
 */
class SpotSearchAdapter extends BaseAdapter {

    final SpotSearchFragment fragment;
    ArrayList<LocationItemModel> items = new ArrayList<LocationItemModel>();

    public SpotSearchAdapter(SpotSearchFragment spotSearchFragment, ArrayList items) {
        this.fragment = spotSearchFragment;
        // A null argument keeps the empty default list, so getCount returns 0 instead of failing.
        if (items != null) {
            this.items = items;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in the adapter.
     */
    public ArrayList<LocationItemModel> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns the boxed position instead of throwing.
        try {
            return items.get(position);
        } catch (IndexOutOfBoundsException e) {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Special rows are rebuilt on every call and never reuse the passed-in view.
        if (items.get(position).poiId == -5) {
            view = buildSpecialItemView(position);
        } else {

            SpotSearchViewHolder holder = null;

            // A recycled view without a tag is a special row from buildSpecialItemView, which has
            // no holder, so a fresh row layout is inflated instead of casting a null tag.
            if (view == null || (view != null && view.getTag() == null)) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_itinerary_spot_search_item,
                        null);
                holder = new SpotSearchViewHolder(fragment);
                holder.textView = (CtripTextView) view.findViewById(R.id.search_item_txt);
                holder.iconView = (SVGImageView) view.findViewById(R.id.search_item_icon);

                view.setTag(holder);
            } else {
                holder = (SpotSearchViewHolder) view.getTag();
            }

            // For example, poiName "Bund" with districtName "Shanghai" shows "Bund，Shanghai",
            // while an empty or null district shows only "Bund".
            String districtName = items.get(position).districtName;
            if (StringUtil.emptyOrNull(districtName)) {
                holder.textView.setText(items.get(position).poiName);
            } else {
                holder.textView
                        .setText(items.get(position).poiName + "，" + districtName);
            }

            SpotTypeEnum spotType = SpotTypeEnum.getSpotEnumByType(items.get(position).poiType);
            // A poiType that maps to null falls back to the sight icon, which also keeps a null
            // enum out of the switch, since switching on null throws.
            spotType = spotType == null ? SpotTypeEnum.SIGHT : spotType;
            // Any type with no case here keeps the icon last bound to the recycled row.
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
        }
        return view;
    }

    /**
     * Builds a vertical LinearLayout holding one TextView with the item's poiName. No tag is set,
     * and getView relies on that so this view is never reused as an ordinary row.
     */
    private LinearLayout buildSpecialItemView(int position) {
        LinearLayout body = new LinearLayout(fragment.getAppContext());
        body.setOrientation(LinearLayout.VERTICAL);
        TextView headText = new TextView(fragment.getAppContext());
        headText.setText(items.get(position).poiName);
        //设置最内层样式
        headText.setTextAppearance(fragment.getAppContext(), 2131165885);
        headText.setGravity(Gravity.CENTER_VERTICAL);
        // The row height comes from a dimension resource read through the application's base
        // context, and the width fills the parent.
        int headHeight = (int) CtripBaseApplication.getInstance().getBaseContext().getResources()
                .getDimension(2131231237);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headHeight);
        // A 10 dp left margin is converted to pixels with the fragment's display metrics, so the
        // indent matches across screen densities.
        headParams.leftMargin = DeviceInfoUtil.getPixelFromDip(fragment.getResources().getDisplayMetrics(),
                10.0F);
        headParams.gravity = Gravity.CENTER_VERTICAL;
        body.addView(headText, headParams);
        return body;
    }
}
