/*
 * Builds one recommendation card from a GsRecommendItemModel. initialize inflates the card layout
 * into this view, sizes the cover image from the screen width, and fills in the title, tag, date
 * and view count. It colours the tag by business type and makes the whole card clickable. A click
 * logs a trace event with the item's type, index, title and id, then opens the item's url through
 * GSH5Util. The width used for sizing is computed in the constructors, and each initialize call
 * inflates another copy of the layout into this view.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsRecommendItemModel;
import ctrip.android.destination.view.gshome.mvp.util.GSDeviceUtil;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GSRecommendView extends RelativeLayout {
    private RoundImageView mCoverImageUrl, mCoverImageUrl1, mCoverImageUrl2, mCoverImageUrl3;
    private TextView mTitle;
    private TextView mTag;
    private TextView mFrom_date;
    private TextView mViews;
    private ImageView mFace;
    private TextView mUsername;
    private View user_info, info_layout;
    private Activity activity;
    private View rootView;
    private GSDeviceUtil deviceUtil  = new GSDeviceUtil();
    /**
     * Screen width in pixels minus 40dp, set by both constructors; it is the card's usable width
     * and drives the cover height in initialize.
     */
    private int screenWidth;
    private Context context;

    public GSRecommendView(Context context) {
        super(context);
        this.context = context;
        screenWidth = deviceUtil.getScreenWidth()-deviceUtil.dip2pix(40);
    }

    public GSRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = deviceUtil.getScreenWidth()-deviceUtil.dip2pix(40);
    }

    private void regulateViewSize(View v, float rate, float scaleXFroCover) {
        float w = screenWidth / rate;
        LinearLayout.LayoutParams ws = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ws.width = (int) w;
        ws.height = (int) (ws.width / scaleXFroCover);
        v.setLayoutParams(ws);
    }


    public void initialize(final Activity activity, final GsRecommendItemModel model, final int recType, final int index) {
        this.activity = activity;
        // With this view as root, the inflated layout is attached here and inflate returns this
        // view, so rootView is the card itself and the lookups below search that layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_item_recommend, this);
        mTitle = (TextView) rootView.findViewById(R.id.item_title);
        mTag = (TextView) rootView.findViewById(R.id.item_tag);
        mFrom_date = (TextView) rootView.findViewById(R.id.from_date);
        mViews = (TextView) rootView.findViewById(R.id.views);
        mCoverImageUrl = (RoundImageView) rootView.findViewById(R.id.cover_image);
        double transformScreenWidthPerPhone = (double) (screenWidth);
        // The cast requires the cover image's parent in gs_item_recommend to be a RelativeLayout;
        // any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mCoverImageUrl.getLayoutParams();
        // Cover height is the usable width divided by 2.68, truncated to int, while the width
        // keeps its value from the layout; for example a usable width of 960 px gives 960 / 2.68 =
        // 358.2, so 358 px.
        float stringCoverImgHeightNumberValueOfTwoThirdsCoverImgWidth = (float) (transformScreenWidthPerPhone / 2.68);
        linearParams.height = (int) stringCoverImgHeightNumberValueOfTwoThirdsCoverImgWidth;
        mCoverImageUrl.setLayoutParams(linearParams);

        mTitle.setText(model.title);
        ImageLoaderHelper.displayImage(mCoverImageUrl, model.coverImageUrl);

        // The tag is hidden when businessName is null or empty, so the colour chosen by the switch
        // below only shows for named businesses.
        if (StringUtil.emptyOrNull(model.businessName)){
            mTag.setVisibility(GONE);
        }else {
            mTag.setVisibility(VISIBLE);
            mTag.setText(model.businessName);
        }
        mFrom_date.setText(model.createDate);
        // A zero count hides the counter instead of showing 0; any other value, negative included,
        // is shown as plain digits.
        if (model.viewCount == 0){
            mViews.setVisibility(GONE);
        }else {
            mViews.setVisibility(VISIBLE);
            mViews.setText(model.viewCount + "");
        }

        // Maps businessType to a tag colour: 5, 17, 18 and 20 give red; 16 gives yellow; 7, 8, 11
        // to 15, 19 and 21 give blue; and 1 to 4, 6 and 9 give green. Any other value, such as 10,
        // keeps the background defined by the layout.
        switch (model.businessType) {
            case 1:
                mTag.setBackgroundResource(R.drawable.sign_green);
                break;
            case 2:
                mTag.setBackgroundResource(R.drawable.sign_green);
                break;
            case 3:
                mTag.setBackgroundResource(R.drawable.sign_green);
                break;
            case 4:
                mTag.setBackgroundResource(R.drawable.sign_green);
                break;
            case 5:
                mTag.setBackgroundResource(R.drawable.sign_red);
                break;
            case 6:
                mTag.setBackgroundResource(R.drawable.sign_green);
                break;
            case 7:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 8:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 9:
                mTag.setBackgroundResource(R.drawable.sign_green);
                break;
            case 11:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 12:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 13:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 14:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 15:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 16:
                mTag.setBackgroundResource(R.drawable.sign_yellow);
                break;
            case 17:
                mTag.setBackgroundResource(R.drawable.sign_red);
                break;
            case 18:
                mTag.setBackgroundResource(R.drawable.sign_red);
                break;
            case 19:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            case 20:
                mTag.setBackgroundResource(R.drawable.sign_red);
                break;
            case 21:
                mTag.setBackgroundResource(R.drawable.sign_blue);
                break;
            default:
                break;
        }
        // The listener captures model, activity and index as final values, so the card keeps the
        // data from this call; the trace is written before navigation starts.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type",model.businessType);
                map.put("index",index);
                map.put("title",model.title);
                map.put("actiontype", "click");
                map.put("imagetextID", model.businessId);
                TraceUtil.TraceLog("100369", map);
                GSH5Util.goByUrl(activity, model.url, "");
            }
        });
    }

}
