/*
 * Shows a grid of ranking lists, each with an image, a title and an optional label image, plus a
 * check-all block, and reports taps to a TopStandsListener. initialize stores the listener and
 * hides the view for null or empty data. Otherwise it rebuilds the grid with one item per model,
 * shows the check-all block only when total exceeds 6, and writes total into its label. Each item
 * tap and the check-all tap also write a TraceUtil event.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictTopRankModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.ArrayList;

public class TopStandsView extends LinearLayout {
    private View rootView;
    private int screenWidth;
    private Context context;
    private GSDeviceUtil deviceUtil = new GSDeviceUtil(CtripBaseApplication.getInstance().getApplicationContext());
    private GridLayout gridLayout;
    private TopStandsListener topStandsListener;
    private View moreBlock;


    public TopStandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_top_stands_layout, this);
        gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
        screenWidth = deviceUtil.getScreenWidth();
        moreBlock = rootView.findViewById(R.id.check_all);
    }

    /**
     * Makes the view a square, a third of the screen width less the side margins.
     */
    private void regulateViewSize(View view) {
        // Example: a 1080 px screen with dip2pix(20) giving 60 yields square items 340 px per
        // side.
        float width = (screenWidth - deviceUtil.dip2pix(20)) / 3;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) width;
        layoutParams.height = (int) width;
        view.setLayoutParams(layoutParams);
    }

    public void initialize(ArrayList<DistrictTopRankModel> data, int total, TopStandsListener listener) {
        // Stored before the empty check, so it replaces the old listener even when nothing is
        // shown.
        topStandsListener = listener;
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        gridLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final DistrictTopRankModel model = data.get(i);
            // Copied to a final local so each click listener keeps its own position.
            final int rankIndex = i;
            View itemView = LayoutInflater.from(context).inflate(R.layout.gs_top_stands_item, null);
            // Without a label URL the label view is hidden instead of loaded.
            if (TextUtils.isEmpty(model.labelImageUrl)) {
                itemView.findViewById(R.id.disney).setVisibility(GONE);
            } else {
                ImageViewHelper.displaySmallImage((ImageView) itemView.findViewById(R.id.disney), model.labelImageUrl);
            }
            final ImageView imageView = (ImageView) itemView.findViewById(R.id.gs_top_stands_item_bg);
            final TextView textView = (TextView) itemView.findViewById(R.id.gs_top_stands_item_tv);

            ImageViewHelper.displaySmallImage(imageView, model.rankImgUrl);
            textView.setText(model.title);
            // Sizes the whole item, not an inner block, with fresh square params.
            regulateViewSize(itemView);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topStandsListener != null)
                        topStandsListener.onClick(model);
                    // The event name uses the 1-based position: index 0 gives c_top_list_01, and
                    // the rankId is sent with it.
                    TraceUtil.write("c_top_list_0" + String.valueOf(rankIndex+1), TraceUtil.createMap("rankId", model.rankId));

                }
            });
            gridLayout.addView(itemView);
        }

        // total, not the number of items shown, decides; 6 or fewer hides the block.
        if (total <= 6)
            moreBlock.setVisibility(GONE);
        else {
            moreBlock.setVisibility(VISIBLE);
            moreBlock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (topStandsListener != null)
                        topStandsListener.onMoreClicked();
                    TraceUtil.write("c_top_list_all");
                }
            });

        }
        // The label is updated on every non-empty call, even when the block is hidden.
        TextView checkAllView = (TextView) rootView.findViewById(2131625339);
        checkAllView.setText("查看全部" + total + "个榜单");

    }


    //事件监听
    public interface TopStandsListener {
        /**
         * Gets the tapped item's model; onMoreClicked is called by the check-all block instead.
         */
        void onClick(DistrictTopRankModel rankModel);

        void onMoreClicked();
    }
}
