/*
 * Lists classic journeys for a city: initializeBasic rebuilds a container of inflated rows, each
 * with an image, title, day count, sight count and tag chips, and sets up a "view all" button
 * according to the total. Tapping a row opens the journey detail H5 page with the city's English
 * name, district ID and journey ID, and logs a trace code numbered by row. The overloads that take
 * a listener, a callback or the other CityModel type each adapt their input to the OnClickListener
 * form, which does all the work.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.submodels.GSClassicJourneyModel;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;

public class GSClassicJourneyView extends LinearLayout {

    private Context context;
    private LinearLayout rootView;
    private LinearLayout container;

    /**
     * For creation in code; inflates the same layout as the attribute constructor.
     */
    public GSClassicJourneyView(Context context) {
        this(context, null);
    }

    public GSClassicJourneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.gs_classic_journey_layout,this);
        container = (LinearLayout)rootView.findViewById(R.id.container);
    }
    

    /**
     * 初始化
     * @param activity
     * @param journeyList
     */
    public void initializeBasic(final CityModel model ,final Activity activity, ArrayList<GSClassicJourneyModel> journeyList,int total,OnClickListener check){
        // A null or empty list returns before anything changes, so the view keeps its earlier
        // visibility and rows.
        if (journeyList == null || journeyList.size() == 0) {
            return ;
        }
        setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking rows from earlier data.
        container.removeAllViews();
        // With a total of 2 or fewer the "view all" block is hidden; with a total of 5 it reads
        // 查看全部5条行程 (view all 5 trips).
        if(total <= 2) {
        	rootView.findViewById(R.id.check_all).setVisibility(View.GONE);
        }else {
        	((TextView)rootView.findViewById(R.id.checkalltext)).setText("查看全部"+total+"条行程");
        }
        rootView.findViewById(R.id.check_all).setOnClickListener(check);
        for (int index = 0; index < journeyList.size(); ++index) {
            final GSClassicJourneyModel journey = journeyList.get(index);
            // A final copy of the index lets the click listener log the right row.
            final int position = index;
            final View view = LayoutInflater.from(context).inflate(R.layout.gs_classic_journey_item,null);
            ImageViewHelper.displaySmallImage((ImageView)view.findViewById(R.id.img), journey.getImgUrl());
            ((TextView)view.findViewById(R.id.itemname)).setText(journey.getTitle());
            ((TextView)view.findViewById(R.id.days)).setText(String.valueOf(journey.getDay()) + "天");
            ((TextView)view.findViewById(R.id.sight_no)).setText(String.valueOf(journey.getVisitedCount())  + "个观光点");
            // The tag list must be non-null; each tag becomes a 12dp gray chip with 20px side
            // padding.
            for (String tag : journey.getTags()) {
                TextView textView = new TextView(this.context);
                textView.setText(tag);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setPadding(20, 0, 20, 0);
                textView.setBackgroundResource(R.drawable.gs_round_corner_1dp_white_border_gray);
                ((LinearLayout)view.findViewById(R.id.sub_container)).addView(textView);
                ((ViewGroup.MarginLayoutParams)textView.getLayoutParams()).rightMargin = 20;
                // The 20px right margin is set only after addView, because the LinearLayout gives
                // the chip its margin-capable layout params when it is added, and requestLayout
                // applies the change.
                textView.requestLayout();
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSH5Util.openH5Page(activity, "", GSH5Url.H5_JOURNEY_DETAIL_PATH, model.cityNameEn,model.districtID,journey.getJourneyId());
                	// Codes count from 1: row index 0 logs c_classic_trip_ad01 and index 9 logs
                	// c_classic_trip_ad010.
                	TraceUtil.logCode("c_classic_trip_ad0"+String.valueOf(position + 1));
                }
            });
            container.addView(view);
        }
    }

    /** Told that "check all" was tapped, with the district and city shown. */
    public interface ClassicJourneyTitleClickListener {
        void onMoreClicked(int districtId, CityModel city);
    }

    /** Told that "check all" was tapped. */
    public interface IJourneyViewCallback {
        void onClickMoreButton();
    }

    public void initializeBasic(final CityModel model, Activity activity, ArrayList<GSClassicJourneyModel> journeyList, int total,
                                final ClassicJourneyTitleClickListener listener) {
        initializeBasic(model, activity, journeyList, total, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district ID is read from the city model at the moment the button is tapped.
                listener.onMoreClicked(model.districtID, model);
            }
        });
    }

    public void initializeBasic(CityModel model, Activity activity, ArrayList<GSClassicJourneyModel> journeyList, int total,
                                final IJourneyViewCallback callback) {
        initializeBasic(model, activity, journeyList, total, new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickMoreButton();
            }
        });
    }

    /** The same, for the district home's city (the host's newer city model). */
    public void initializeBasic(ctrip.business.citylist.CityModel city, Activity activity, ArrayList<GSClassicJourneyModel> journeyList, int total,
                                OnClickListener check) {
        // Copies district ID, city ID, name and English name into the older CityModel; the shared
        // overload reads only the English name and district ID from it.
        CityModel model = new CityModel();
        model.districtID = city.districtID;
        model.cityID = city.cityID;
        model.cityName = city.cityName;
        model.cityNameEn = city.cityNameEn;
        initializeBasic(model, activity, journeyList, total, check);
    }
}
