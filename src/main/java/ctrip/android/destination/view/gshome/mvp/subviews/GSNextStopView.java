/*
 * Shows a grid of next-stop districts, each with an image, distance and name, where a tap opens
 * GSDestFragment for that district. initialize hides the view for null or empty data. Otherwise it
 * clears the grid, inflates one item per model, makes each item's image block square with
 * regulateViewSize and adds the items in list order. The screen width is read once in the
 * constructor and reused for every item.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictSummaryInfoModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.gshome.travelbefore.GSDestFragment;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.ArrayList;

public class GSNextStopView extends LinearLayout {
    private View rootView;
    private int screenWidth;
    private Context context;
    /**
     * Built from the application context, so sizing does not depend on the context this view was
     * created with.
     */
    private GSDeviceUtil deviceUtil = new GSDeviceUtil(CtripBaseApplication.getInstance().getApplicationContext());
    private GridLayout gridLayout;
    private View moreBlock;


    public GSNextStopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_next_stop_layout, this);
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
        screenWidth = deviceUtil.getScreenWidth();
        moreBlock = rootView.findViewById(R.id.check_all);
    }

    /**
     * Makes the view a square, a third of the screen width less the side margins.
     */
    private void regulateViewSize(View view) {
        // Example: a 1080 px screen with dip2pix(20) giving 60 yields 1020 / 3 = 340 px per side.
        // The view's existing params from its inflated layout are edited, so it must already have
        // them.
        float width = (screenWidth - deviceUtil.dip2pix(20)) / 3;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) width;
        view.setLayoutParams(layoutParams);
    }

    public void initialize(ArrayList<DistrictSummaryInfoModel> data, final Activity activity, final int lastDestId) {
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // Clearing first keeps a repeat call from appending to the previous items.
        gridLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final DistrictSummaryInfoModel model = data.get(i);
            // Inflated without a parent; the grid gives the item its params on addView.
            View itemView = LayoutInflater.from(context).inflate(R.layout.gs_next_stop_item, null);
            final ImageView imageView = (ImageView) itemView.findViewById(R.id.gs_top_stands_item_bg);
            final TextView distance = (TextView) itemView.findViewById(R.id.gs_top_stands_item_tv);
            final TextView name = (TextView) itemView.findViewById(R.id.gs_next_stop_name_tv);
            ImageViewHelper.displaySmallImage(imageView, model.imgUrl);
            distance.setText(model.distance);
            name.setText(model.name);
            regulateViewSize(itemView.findViewById(R.id.rect));

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped district's id and the lastDestId captured from this
                    // initialize call, then writes a trace event.
                    GSDestFragment.goToGSDestFragment(activity, model.districtId, "", lastDestId);
                    TraceUtil.write("c_go_next");
                }
            });
            gridLayout.addView(itemView);
        }
        // The view is shown only after every item is in the grid.
        setVisibility(VISIBLE);
    }
}
