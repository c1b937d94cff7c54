/*
 * Shows a banner ad in a feed card. The constructor sizes the ad frame to the screen width at a
 * fixed 1536:246 ratio. Each bind requests a banner through the Bus with that size and some layout
 * hints, and asyncCallResult receives the outcome because this holder is the listener. A usable ad
 * view is centred in the frame and the divider is hidden. Any other outcome hides the frame and
 * shows the divider instead.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import ctrip.android.destination.R;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.util.GSDeviceHelper;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class GsTsCardADViewHolder extends GsTsCardBaseViewHolder implements
    BusObject.AsyncCallResultListener {
    private Context mContext;
    private FrameLayout mLayout;
    /**
     * Example: a 1080px-wide screen gives 1080 / 1536 * 246 ≈ 172.97, so the frame is 172px high
     * and labelLeftMargin is 86.
     */
    private float height = GSDeviceHelper.getScreenWidth() / 1536f * 246f;
    private int labelLeftMargin; //广告标签左边距，取广告高度的一半
    private int dp30;
    private View mDivider;

    public GsTsCardADViewHolder(
        @NonNull View itemView,
        Context context) {
        super(itemView);
        mContext = context;
        mLayout = itemView.findViewById(R.id.fl_gs_ts_ad_layout);
        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        layoutParams.height = (int) height;
        mLayout.setLayoutParams(layoutParams);

        mDivider = itemView.findViewById(R.id.v_ts_ad_divider);
        labelLeftMargin = (int) (height / 2);
        dp30 = GSDisplayUtil.dp2px(30f);
    }

    @Override
    public void onBindViewHolder(int position, @Nullable Object payloads) {
        Map<String, Object> extraAdInfo = new HashMap<>();
        extraAdInfo.put("layoutRadius", dp30);
        // The margin sent is half the ad height plus 20, e.g. 106 in the 1080px case. Position and
        // payloads are not used, so every bind issues a new request.
        extraAdInfo.put("labelLeftMargin", labelLeftMargin + 20);
        extraAdInfo.put("labelBottomMargin", 0);

        Bus.asyncCallData(mContext, "adsdk/getBannerAd", this, "gs_tripshoot_community_home",
            "01LPIDKS0194LPOBXK1121", "LPIDKS", "0194LPOBXK",
            GSDeviceHelper.getScreenWidth(), (int) height, "", "", "", extraAdInfo);
    }

    @Override
    public void asyncCallResult(String eventType, Object... params) {
        GSLogUtil.d("tripshoot", eventType);
        // Success needs event type "1" and a non-null first parameter whose visibility is not
        // GONE; anything else collapses the frame.
        if (!"1".equals(eventType)) {
            mLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            if (params != null && params[0] != null) {
                View adView = (View) params[0];
                if (adView.getVisibility() == View.GONE) {
                    mLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.VISIBLE);
                } else {
                    // Earlier ad views are removed first so a rebound holder does not stack them.
                    mLayout.removeAllViews();
                    mDivider.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mLayout.addView(adView, layoutParams);
                }
            } else {
                mLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.VISIBLE);
            }
        }
        // Layout is requested so the item is remeasured after the visibility changes.
        itemView.requestLayout();
    }
}
