/*
 * Shows a live-stream entry in a header. setShowHeadIcon either hides the whole view or shows the
 * entry text with exactly one of two groups, the anchor group with an avatar or the play group. It
 * also binds a click that logs a dev trace and opens the entry url through CTRouter.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.LiveEntryInfoModel;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.crouter.CTRouter;

/**
 * 描述：直播入口view
 */
public class GsLiveAnchorHeadView extends LinearLayout {

    private Activity mActivity;
    private View mRootView;
    private RelativeLayout mLlLiveAnchorGroup;
    private RelativeLayout mLlLivePlayGroup;
    private ImageView mIvAnchorHeader;
    private TextView mTvLiveAnchor;
    public GsLiveAnchorHeadView(Context context) {
        this(context, null);
    }

    public GsLiveAnchorHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors end here. The Activity cast means the view must be created with an
     * Activity context, or it throws ClassCastException. The layout is inflated and its children
     * are looked up once, before any setShowHeadIcon call.
     */
    public GsLiveAnchorHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (Activity) context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_live_anchor_head_view, this);
        mLlLiveAnchorGroup = (RelativeLayout) mRootView.findViewById(R.id.ll_live_anchor_group);
        mLlLivePlayGroup = (RelativeLayout) mRootView.findViewById(R.id.ll_live_play_group);
        mIvAnchorHeader = (ImageView) mRootView.findViewById(R.id.iv_anchor_header);
        mTvLiveAnchor = (TextView) mRootView.findViewById(R.id.tv_live_anchor);
    }

    /**
     * entryInfo must be non-null. An empty or null entryText hides the view and returns before the
     * listener is set, so a listener from an earlier call stays attached.
     */
    public void setShowHeadIcon(final LiveEntryInfoModel entryInfo){
        if (TextUtils.isEmpty(entryInfo.entryText)){
            mRootView.setVisibility(GONE);
            return;
        }
        mRootView.setVisibility(VISIBLE);
        mLlLiveAnchorGroup.setVisibility(VISIBLE);
        mLlLivePlayGroup.setVisibility(GONE);
        mTvLiveAnchor.setText(entryInfo.entryText);
        // The avatar group is used only when entryType is 0 and an avatar url is present; any
        // other type, or a missing url, falls back to the play group.
        if (!TextUtils.isEmpty(entryInfo.anchorHeadImgUrl) && entryInfo.entryType == 0){
            mLlLiveAnchorGroup.setVisibility(VISIBLE);
            mLlLivePlayGroup.setVisibility(GONE);
            ImageLoaderHelper.displayImage(mIvAnchorHeader, entryInfo.anchorHeadImgUrl, ImageView.ScaleType.CENTER_CROP);
        }else {
            mLlLiveAnchorGroup.setVisibility(GONE);
            mLlLivePlayGroup.setVisibility(VISIBLE);
        }
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.logDevTrace("c_top_live");
                CTRouter.openUri(mActivity,entryInfo.entryUrl,null);
            }
        });
    }
}
