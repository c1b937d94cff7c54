/*
 * Builds one ViewPager page per DestinationOverLay, showing its name, price, score, comment-count
 * text, recommended badge, cover image and distance, and wires taps on the card and its navigation
 * area. The Context given to the constructor is cast to PoiListGaodeMapActivity for distance and
 * navigation and to Activity in openDetail, so it must be that map activity. Pages are rebuilt
 * from the overlays list on every notifyDataSetChanged because getItemPosition never reports a
 * kept position.
 */
package ctrip.android.destination.view.poi.list.map;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.poi.list.map.helper.GSMapType;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.support.map.bean.DestinationOverLay;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

/**
 * 目的地热门目的地View Pager Adapter
 */
public class HotDestItemPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this empty list with the caller's list reference; getCount and
     * instantiateItem read it by index, so it must not be null.
     */
    public ArrayList<DestinationOverLay> overlays = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;

    public HotDestItemPagerAdapter(Context paramContext,
                                   ArrayList<DestinationOverLay> paramList) {
        context = paramContext;
        overlays = paramList;
    }

    @Override
    public int getCount() {
        return overlays.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page objects are the views returned by instantiateItem, so the layout root must be a
        // RelativeLayout or this cast throws.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dest_gs_map_plugin_inchina, container, false);
        TextView hotDestItemNameView = (TextView) view.findViewById(R.id.hot_item_name_tv);
        TextView hotDestItemPriceView = (TextView) view.findViewById(R.id.tv_poi_price);
        TextView hotDestItemStarView = (TextView) view.findViewById(R.id.tvStarValue);
        RoundImageView hotDestItemImageView = (RoundImageView) view.findViewById(R.id.img_iv);
        TextView commentCountTV = (TextView) view.findViewById(R.id.comment_count_tv);
        LinearLayout navigationLT = (LinearLayout) view.findViewById(R.id.navigation_lt);
        TextView destanceTV = (TextView) view.findViewById(R.id.dest_distance_tv);
        TextView recommendTV = (TextView) view.findViewById(R.id.Recommended_tv);
        final DestinationOverLay overlay = overlays.get(position);
        hotDestItemNameView.setText(overlay.itemName);
        hotDestItemPriceView.setText(overlay.newPrice + "");
        // Score 4.5 shows "4.5分"; a score of zero or below leaves the star text empty.
        hotDestItemStarView.setText(overlay.score > 0 ? (overlay.score + "分") : "");
        // Count 0 with score 4.5 shows nothing, since the score already shows; count 0 with score
        // 0 shows "暂无点评"; count 12 with score 4.5 shows "(12条点评)"; count 12 with score 0 shows
        // "12条点评".
        if (overlay.commentCount == 0) {
            if(overlay.score>0){
                commentCountTV.setText("");
            }else{
                commentCountTV.setText("暂无点评");
            }
        } else {
            if (overlay.score > 0) {
                commentCountTV.setText("(" + overlay.commentCount + "条点评)");
            } else {
                commentCountTV.setText(overlay.commentCount + "条点评");
            }
        }
        if (overlay.isRecommended != 0) {
            recommendTV.setVisibility(View.VISIBLE);
        } else {
            recommendTV.setVisibility(View.GONE);
        }
        ImageLoaderHelper.displaySmallImage(hotDestItemImageView, overlay.covImgUrl);
        // The page must be attached here; destroyItem removes the same view when the pager drops
        // it.
        container.addView(view);
        //导航
        navigationLT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.a("map_guide");
                ((PoiListGaodeMapActivity) context).b(overlay);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.a("map_card");
                openDetail(overlay);
            }
        });
        // The host activity supplies the distance; only values in (0, 50] are shown, e.g. 12.3
        // gives "12.3公里", while 0 or 60 hide the label.
        float destance = ((PoiListGaodeMapActivity) context).a(overlay);
        if (destance <= 0 || destance > 50) {
            destanceTV.setVisibility(View.INVISIBLE);
        } else {
            destanceTV.setText(destance+"公里");
        }

        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so edits to overlays show up.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved.
        return null;
    }

    /**
     * Hotel overlays go to GSH5Util with a URL from GSH5Url built from the item ID; every other
     * type opens PoiDetailActivity with ID, name and POI type.
     */
    final void openDetail(DestinationOverLay overlay) {
        TraceUtil.a("map_card");
        
        long time = System.currentTimeMillis();
        // Calling equals on the constant keeps a null mapType on the non-hotel branch.
        if (GSMapType.HOTEL.equals(overlay.mapType)) {
            GSH5Util.a((Activity) context, GSH5Url.a(0L, overlay.itemID), "");
        }else{
            PoiDetailActivity.a((Activity) context, overlay.itemID, overlay.itemName, overlay.getPoiType(),
	                overlay.itemID);
        }
    }

}
