/*
 * Shows nearby destinations in a grid. The constructor inflates the layout and finds the "more"
 * view and the grid; initialize binds a list of BasicDistrictInfoModel to an ArrayAdapter and
 * wires the "more" link. Each cell loads a cover image, resizes it, shows the Chinese and English
 * names and opens that district's destination page, passing lastDestId along. initialize has to
 * run before cells or the "more" button are clicked, since activity, lastDestId and the click
 * handler are set there.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.ViewSizeUtil;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边推荐
 */

public class GSAroundDestinationsView extends LinearLayout {
    private Context context;
    private View rootView;
    private GSNewYearRecommendViewAdapter adapter;
    /**
     * The adapter wraps this same list instance, so swapping the list means building a new
     * adapter, as initialize does.
     */
    private List<BasicDistrictInfoModel> objects = new ArrayList<BasicDistrictInfoModel>();
    private int lastDestId = 0;

    private View moreView;

    private GSGridView gridView;
    private Activity activity;

    public GSAroundDestinationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.gs_around_destinations_view, this);
        moreView = rootView.findViewById(R.id.more_view);
        gridView = (GSGridView) rootView.findViewById(R.id.gv);
    }


    /**
     * @param objects    目的地数据。objects不为空且size不为零时，显示此view
     * @param enName     目的地英文名，用于"更多"链接
     * @param districtId 目的地ID，用于"更多"链接
     */
    public void initialize(Activity activity, List<BasicDistrictInfoModel> objects, final String enName, final int districtId, int lastDestId) {
        // A null argument becomes an empty list so the adapter never wraps null.
        this.objects = objects != null ? objects : new ArrayList<BasicDistrictInfoModel>();
        this.activity = activity;
        this.lastDestId = lastDestId;
        adapter = new GSNewYearRecommendViewAdapter(this.context, R.layout.gs_around_destinations_item, this.objects);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Visibility is only ever raised to VISIBLE here; an empty list leaves the view at
        // whatever visibility the layout or caller gave it.
        if (objects != null && objects.size() != 0) {
            this.setVisibility(VISIBLE);
        }

        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI-encoded English name fills %s and districtId fills %d, e.g. name "Tokyo"
                // and id 228 end the path in "nearbycitylist/Tokyo228.html".
                GSH5Util.goByHybirdUrl(GSAroundDestinationsView.this.activity,
                        "",
                        "destination/destination/index.html#place/nearbycitylist/%s%d.html",
                        Uri.encode(enName), districtId);
            }
        });
    }


    private class GSNewYearRecommendViewAdapter extends ArrayAdapter<BasicDistrictInfoModel> {
        private int resourceId = -1;


        public GSNewYearRecommendViewAdapter(Context context, int resourceId, List<BasicDistrictInfoModel> objects) {
            // Passes 0 as the layout to the superclass because getView inflates resourceId itself
            // and never calls super.getView.
            super(context, 0, objects);
            this.resourceId = resourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final BasicDistrictInfoModel model = getItem(position);

            // Recycled cells are reused; image, texts and click listener are all set again below,
            // so no content from the earlier item remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            }

            final RoundImageView imageView = (RoundImageView) convertView.findViewById(R.id.img);
            ImageViewHelper.displaySmallImage(imageView, model.covImgUrl);
            TextView titleView = (TextView) convertView.findViewById(R.id.title);
            final TextView introduction = (TextView) convertView.findViewById(R.id.introduction);
            // The image is resized by ViewSizeUtil from calcDesignedWidth(15, 2, 10) with a ratio
            // of about two thirds.
            ViewSizeUtil.regulateSize(imageView, ViewSizeUtil.calcDesignedWidth(15, 2, 10), 0.66666667f);

            titleView.setText(model.districtName);
            introduction.setText(model.districtEnName);
            // 添加点击事件
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activity and lastDestId are read from the outer view at click time, so a
                    // later initialize call changes where existing cells navigate.
                    GSDestFragment.goToGSDestFragment(
                            activity, model.districtId, "", lastDestId);

                }
            });

            return convertView;
        }
    }

}
