/*
 * Feeds the map screen's bottom pager with one card per GlobalPoiEntity, showing name, price,
 * score, comment count, cover image and distance from the cached user position. Tapping a card
 * opens either a hotel H5 detail or PoiDetailActivity. The navigation icon calls back into
 * GSGlobalMapActivity, so the context must be that activity. Pages are rebuilt on every data
 * change, and the adapter uses the list it was given directly.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DistanceHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GlobalBootomPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The constructor stores the caller's list itself, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    public ArrayList<GlobalPoiEntity> items = new ArrayList<>();
    private LayoutInflater inflater;

    public GlobalBootomPagerAdapter(Context context, ArrayList<GlobalPoiEntity> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // Pages are the inflated layout roots, so the layout's root must be a RelativeLayout or
        // this cast throws.
        return v == ((RelativeLayout) o);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dest_gs_map_plugin_inchina, container, false);
        TextView poi_name_iv = (TextView) view.findViewById(R.id.poi_name_iv);
        TextView tv_poi_price = (TextView) view.findViewById(R.id.tv_poi_price);
        TextView tvStarValue = (TextView) view.findViewById(R.id.tvStarValue);
        RoundImageView img_iv = (RoundImageView) view.findViewById(R.id.img_iv);
        TextView comment_count_tv = (TextView) view.findViewById(R.id.comment_count_tv);
        ImageView navigation_iv = (ImageView) view.findViewById(R.id.navigation_iv);
        TextView item_dest_distance = (TextView) view.findViewById(R.id.dest_distance_tv);
        TextView tv_item_tag = (TextView) view.findViewById(R.id.Recommended_tv);
        final GlobalPoiEntity entity = items.get(position);
        poi_name_iv.setText(entity.getItemName());

        tv_poi_price.setText(entity.getNewPrice() + "");

        // A score of 0 or less shows no score text, and this same test picks the comment wording
        // below.
        tvStarValue.setText(entity.getScore() > 0 ? entity.getScore() + "分" : "");

        if (entity.isUnClickable()) {
            comment_count_tv.setVisibility(View.GONE);
        } else {
            comment_count_tv.setVisibility(View.VISIBLE);
        }

        // There are four cases. No comments with a score shows nothing; no comments and no score
        // shows "暂无点评". Comments with a score show "(12条点评)" beside the score; comments without a
        // score show "12条点评".
        if (entity.getCommentCount() == 0) {
            if (entity.getScore() > 0) {
                comment_count_tv.setText("");
            } else {
                comment_count_tv.setText("暂无点评");
            }
        } else {
            if (entity.getScore() > 0) {
                comment_count_tv.setText("(" + entity.getCommentCount() + "条点评)");
            } else {
                comment_count_tv.setText(entity.getCommentCount() + "条点评");
            }
        }

        ImageLoaderHelper.displaySmallImage(img_iv, entity.getCovImgUrl());

        container.addView(view);
        navigation_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below needs this adapter's context to be the map activity, or the tap
                // throws.
                TraceUtil.write("map_guide");
                ((GSGlobalMapActivity) context).startLocationOrNavigation(false, entity);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unclickable cards hide their comment count above and ignore taps here.
                if (!entity.isUnClickable()) {
                    TraceUtil.write("map_card");
                    openDetail(entity);
                }
            }
        });
        double distance = calcDistance(entity);
        // The distance shows only when it is above 0 and at most 50. A failed computation returns
        // 0 and so hides it, as does anything farther, such as 50.1.
        if (distance <= 0 || distance > 50) {
            item_dest_distance.setVisibility(View.INVISIBLE);
        } else {
            item_dest_distance.setText(distance + "公里");
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // the cards follow changes to items.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so the pager restores nothing for its pages.
        return null;
    }

    private void openDetail(GlobalPoiEntity entity) {
        TraceUtil.write("map_card");
        // Hotels open an H5 detail in the user's local district. Every other type goes to
        // PoiDetailActivity, with the item ID passed twice.
        if (PoiType.HOTEL.equals(entity.getPoiType())) {
            GSH5Util.goByUrl((Activity) context, GSH5Url.getHotHotelDetailUrl(0, entity.getItemID(), CityModelHelper
                    .getLocalDistrictId()), "");
        } else {
            PoiDetailActivity.goFromMap((Activity) context, entity.getItemID(), entity.getItemName(), entity
                    .getPoiType(), entity.getItemID());
        }
    }

    public static double calcDistance(GlobalPoiEntity entity) {
        double distance = 0;
        try {
            // The cached position is converted from the COMMON coordinate type to Baidu
            // coordinates, and the POI side comes from getBaiduLatLngFromMarsSystem, so both ends
            // are measured in one system.
            LatLng sourceLatLng = new LatLng(CityModelHelper.getCachedLatitude(), CityModelHelper
                    .getCachedLongitude());
            // 将缓存的定位坐标转换成百度坐标
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.COMMON);
            // sourceLatLng待转换坐标
            converter.coord(sourceLatLng);
            LatLng desLatLng = converter.convert();
            distance = DistanceHelper.getDistance(desLatLng.latitude,
                    desLatLng.longitude,
                    entity.getBaiduLatLngFromMarsSystem().latitude,
                    entity.getBaiduLatLngFromMarsSystem().longitude
            );

            BigDecimal bigDistance = new BigDecimal(distance);
            // Rounded half-up to one decimal, so 3.46 becomes 3.5 and 12.04 becomes 12.0. Any
            // exception above leaves the result at 0.
            distance = bigDistance.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return distance;
    }

}
