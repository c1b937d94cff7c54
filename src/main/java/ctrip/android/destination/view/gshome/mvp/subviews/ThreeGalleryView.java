/*
 * Shows a titled row of rounded photos in a GridLayout and opens a see-all link when any part of
 * the view is tapped. initialize hides the view on an empty list. Otherwise it clears the grid,
 * fills the subtitle, count label and title, and adds one RoundImageView per URL sized by
 * regulateViewSize. Each photo's right margin is set in a posted runnable, after the grid has
 * given the view its params.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.List;

public class ThreeGalleryView extends LinearLayout {
    private View rootView;
    private int screenWidth;
    private Context context;
    private GSDeviceUtil deviceUtil = new GSDeviceUtil(CtripBaseApplication.getInstance().getApplicationContext());
    private GridLayout gridLayout;
    private TextView subTitle;
    private TextView titleTv;
    private TextView moreTv;


    public ThreeGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_three_gallery_layout, this);
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
        screenWidth = deviceUtil.getScreenWidth();
        subTitle = (TextView) rootView.findViewById(R.id.sub_title);
        titleTv = (TextView) rootView.findViewById(R.id.title_tv);
        moreTv = (TextView) rootView.findViewById(R.id.more_tv);
    }

    /**
     * Sizes the view to a third of the usable screen width, with a height of 0.6 times that width.
     */
    private void regulateViewSize(View view) {
        // Example: a 1080 px screen with dip2pix(50) giving 150 yields 930 / 3 = 310 px wide and
        // 186 px high.
        float width = (screenWidth - deviceUtil.dip2pix(50)) / 3;
        // Fresh params are built each time, so the view's earlier params are not needed.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) width;
        layoutParams.height = (int) (width * 0.6);
        view.setLayoutParams(layoutParams);
    }

    public void initialize(final Activity activity, String poiName, String title, List<String> data, int imgCount, final String otherMoreRedirectUrl) {
        // An empty list hides the view; the list must be non-null.
        if (data.size() == 0) {
            setVisibility(GONE);
            return;
        }

        gridLayout.removeAllViews();
        setVisibility(VISIBLE);

        // poiName and imgCount are joined into fixed label text; title is shown as given.
        subTitle.setText("看看别人在" + poiName + "怎么拍");
        moreTv.setText("查看全部" + imgCount + "张写真");
        titleTv.setText(title);

        for (String url : data) {
            // Each photo gets white corner color and a 10dp radius before it is sized.
            final RoundImageView roundImageView = new RoundImageView(context, null);
            roundImageView.setColor(Color.WHITE);
            roundImageView.setRadius(deviceUtil.dip2pix(10));
            regulateViewSize(roundImageView);

            ImageLoaderHelper.displaySmallImage(roundImageView, url);
            gridLayout.addView(roundImageView);
            // Runs after addView; the params the view then holds are cast to MarginLayoutParams to
            // add a 10dp right margin, and a view with no params is skipped.
            roundImageView.post(new Runnable() {
                @Override
                public void run() {
                    if (roundImageView.getLayoutParams() != null) {
                        ((ViewGroup.MarginLayoutParams) roundImageView.getLayoutParams()).rightMargin = deviceUtil.dip2pix(10);
                        roundImageView.requestLayout();
                    }
                }
            });

        }
        // One listener covers the whole view and is replaced on each call; it writes c_photo and
        // then opens the see-all URL.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_photo");
                GSH5Util.goByUrl(activity, otherMoreRedirectUrl, "");
            }
        });

    }


}
