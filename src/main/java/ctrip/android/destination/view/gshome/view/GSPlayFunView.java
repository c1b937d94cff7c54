/*
 * Shows a list of play items as tappable segments, each with a title, a cover image, an optional
 * video badge, a price and tour-point text. The constructors inflate the root layout into this
 * view and keep its segment container and "more" button. `initialize` then rebuilds the container
 * from the models and wires the "more" button. Each segment opens the model's url in the saved
 * context when tapped and writes a trace event. The tour-point text width is capped only after
 * layout, through a posted runnable.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictNewPlayInfoModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class GSPlayFunView extends LinearLayout {

    /**
     * Layout resource ids for the root and for one segment, passed straight to
     * `LayoutInflater.inflate`.
     */
    private static final int LAYOUT_ROOT_VIEW      = 1090715820;
    private static final int LAYOUT_SEGMENT        = 1090715821;


    /**
     * Saved in `initViews` and used to inflate segments. On click it is cast to `Activity`, so
     * segments only navigate when this view was built with an Activity context; any other context
     * throws a ClassCastException.
     */
    private Context           context;

    private View              rootView;

    private LinearLayout      segmentContainer;

    private View              moreButton;

    public GSPlayFunView(Context context) {
        super(context);
        initViews(context);
    }

    public GSPlayFunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GSPlayFunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }



    private void initViews(Context context) {
        this.context = context;
        // With a non-null root, inflate attaches the layout's views as children of this view and
        // returns this view, so the `findViewById` lookups below search this view's own subtree.
        rootView = LayoutInflater.from(context).inflate(LAYOUT_ROOT_VIEW, this);
        segmentContainer = (LinearLayout) rootView.findViewById(R.id.gs_home_play_and_fun_view_segment_container);
        moreButton = rootView.findViewById(R.id.gs_home_play_and_fun_view_more);
    }

    /**
     * Clears the container first, so a repeated call replaces the segments instead of appending to
     * them. An empty list leaves the container empty, and a null list throws as soon as the loop
     * starts. A null listener hides the "more" button.
     */
    public void initialize(ArrayList<DistrictNewPlayInfoModel> certainItem, OnClickListener moreButtonListener) {
        segmentContainer.removeAllViews();
        for (final DistrictNewPlayInfoModel model : certainItem) {
            View segment = createSegment(model);
            segmentContainer.addView(segment);
        }

        if (moreButtonListener == null) {
            moreButton.setVisibility(GONE);
        } else {
            moreButton.setOnClickListener(moreButtonListener);
        }

    }

    public View createSegment(final DistrictNewPlayInfoModel model) {
        // Not attached here: `initialize` adds the segment to `segmentContainer`, and this only
        // supplies layout params from this view.
        View segment = LayoutInflater.from(context).inflate(LAYOUT_SEGMENT, this, false);

        TextView title;
        final View tourPointContainer;
        final TextView tourPointText;
        final TextView tourPointCountText;
        View tourPointLonely;
        TextView price;
        ImageView imageView;
        ImageView videoFlag;

        title = (TextView) segment.findViewById(R.id.gs_home_play_and_fun_segment_tourpoint_name);
        tourPointContainer = segment.findViewById(R.id.gs_home_play_and_fun_segment_tour_and_count);
        tourPointText = (TextView) segment.findViewById(R.id.gs_home_play_and_fun_segment_tour_point);
        tourPointCountText = (TextView) segment.findViewById(R.id.gs_home_play_and_fun_segment_tour_point_count);
        tourPointLonely = segment.findViewById(R.id.gs_home_play_and_fun_segment_tour_point_lonely);
        price = (TextView) segment.findViewById(R.id.gs_home_play_and_fun_segment_price);

        imageView = (ImageView) segment.findViewById(R.id.gs_home_play_and_fun_segment_bg);
        videoFlag = (ImageView) segment.findViewById(R.id.gs_home_play_and_fun_segment_video);

        if (model.haveVideo) {
            videoFlag.setVisibility(VISIBLE);
        } else {
            videoFlag.setVisibility(GONE);
        }

        title.setText(model.title);

        ImageLoaderHelper.displayImage(imageView, model.coverImageUrl);

        // A price that contains "起" is shown without that character, and the separate "qi" view is
        // made visible. For example, "100起" shows "100" plus the qi view. A null price takes the
        // else branch and sets null text.
        if (model.priceDesc != null && model.priceDesc.contains("起")) {
            price.setText(model.priceDesc.replace("起", ""));
            segment.findViewById(R.id.gs_home_play_and_fun_segment_price_qi).setVisibility(VISIBLE);


        } else {
            segment.findViewById(R.id.gs_home_play_and_fun_segment_price_qi).setVisibility(GONE);
            price.setText(model.priceDesc);
        }

        // Splits on single spaces, and a null tourPoint becomes an empty array. The loop below
        // rejoins every word with a space and then trims, so "Louvre Orsay" gives "Louvre Orsay "
        // and then "Louvre Orsay".
        String[] words = model.tourPoint == null ? new String[0] : model.tourPoint.split(" ");
        // Splitting "" yields one empty element, so the length check alone would not catch an
        // empty tourPoint; the `emptyOrNull` check sends it to the else branch.
        if (words != null && words.length != 0 && !StringUtil.emptyOrNull(model.tourPoint)) {
            String firstTourPoint = "";
            for (int i = 0; i < words.length; i++) {
                firstTourPoint += words[i] + " ";
            }
            tourPointText.setText(firstTourPoint.trim());
            // With a tourPointCount of 3, this reads "共3个观光点".
            tourPointCountText.setText("共" + String.valueOf(model.tourPointCount) + "个观光点");
        } else {
            // Only the lonely view is hidden; the tour-point and count views keep their layout
            // defaults.
            tourPointLonely.setVisibility(GONE);
        }

        // Widths are zero until layout has run, so the measurement waits for a message posted on
        // this view.
        post(new Runnable() {
            @Override
            public void run() {
                tourPointText.setMaxWidth(getMaxTourPointWidth(tourPointContainer, tourPointCountText));
            }
        });

        segment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GSH5Util.goByUrl((Activity) context, model.url, "");
                TraceUtil.write("c_amusement");
            }
        });
        return segment;
    }

    /**
     * The container width minus the count text width minus the pixel value for 41 from
     * GSDeviceHelper. For example, 600 − 150 − 82 = 368 px, if that helper returns 82.
     */
    private int getMaxTourPointWidth(View tourPointContainer, View tourPointCountText ) {
        return tourPointContainer.getWidth() - tourPointCountText.getWidth() - GSDeviceHelper.getPixelFromDip(41);
    }
}
