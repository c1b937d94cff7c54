/*
 * Shows a titled row of up to eight tappable story tags, each opening its item's URL through the
 * H5 helper, plus a "more" link that opens the model's own URL. The constructor inflates the
 * layout, makes the content at least as wide as the screen, rotates the arrow bitmap and hides the
 * whole view; initialize then fills it. Each initialize call clears both tag rows before
 * rebuilding, so it can be called again with new data. Taps cast the stored Context to Activity,
 * so the view must be created with an Activity context.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.XTravelInfoModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 故事品牌
 */

public class GSStoryBrandView extends LinearLayout {

    Context mContext;
    TextView mTitle;
    TextView mMore;
    LinearLayout content_layout;
    LinearLayout mGroup1;
    LinearLayout mGroup2;

    /**
     * Holds one background drawable per tag position. Its eight entries match the eight-tag cap in
     * initialize, so index i always stays in range.
     */
    int[] RStyle = {R.drawable.text_shadow_story,
            R.drawable.text_shadow_story1,
            R.drawable.text_shadow_story2,
            R.drawable.text_shadow_story3,
            R.drawable.text_shadow_story4,
            R.drawable.text_shadow_story5,
            R.drawable.text_shadow_story6,
            R.drawable.text_shadow_story7};

    public GSStoryBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.gs_story_brand, this);
        content_layout = (LinearLayout) view.findViewById(R.id.content_layout);
        content_layout.setMinimumWidth(GSDeviceHelper.getScreenWidth());
        mTitle = (TextView) view.findViewById(R.id.title);
        mGroup1 = (LinearLayout) view.findViewById(R.id.group_tag1);
        mGroup2 = (LinearLayout) view.findViewById(R.id.group_tag2);

        mMore = (TextView) view.findViewById(R.id.more_tv);
        // The down-arrow bitmap is copied into a new bitmap rotated by -90 degrees, with filtering
        // on, and shown in the arrow icon.
        Matrix matrix = new Matrix();
        Bitmap mBmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.gs_poi_arrow_down_blue)).getBitmap();
        matrix.setRotate(-90);
        Bitmap leftImage = Bitmap.createBitmap(mBmp, 0, 0, mBmp.getWidth(), mBmp.getHeight(), matrix, true);
        ImageView arrowIcon = (ImageView)view.findViewById(R.id.arrow_icon);
        arrowIcon.setImageBitmap(leftImage);
        // The view stays hidden until initialize finds at least one item.
        setVisibility(View.GONE);
    }


    public void initialize(String title) {
        initialize(title,null);
    }

    /**
     * With a null model the tags are cleared but visibility is left as it was, which is GONE right
     * after construction. The title changes only for a non-empty string.
     */
    public void initialize(String title, final XTravelInfoModel xTravelInfoModel) {

        if (!StringUtil.emptyOrNull(title))
        {
            mTitle.setText(title);
        }

        mGroup1.removeAllViews();
        mGroup1.setVisibility(View.GONE);
        mGroup2.removeAllViews();
        mGroup2.setVisibility(View.GONE);

        // The listener is replaced on each call and logs the click before checking the model, so a
        // tap is traced even when the model is null.
        mMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_alljtw");
                if (xTravelInfoModel == null) {
                    return;
                }
                GSH5Util.goByUrl((Activity) mContext,xTravelInfoModel.url,"");
            }
        });

        // A single LayoutParams instance is shared by every tag: 15 px left margin and 5 px bottom
        // margin.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.setMargins(15,0,0,5);
        if(xTravelInfoModel != null)
        {
            if(xTravelInfoModel.itemsList.size() > 0 ) {
                setVisibility(View.VISIBLE);
                // at most 8 tags, one background style each
                int num = xTravelInfoModel.itemsList.size()>8?8:xTravelInfoModel.itemsList.size();
                for (int i=0; i<num; i++){
                    TextView text = new TextView(mContext);
                    text.setEllipsize(TextUtils.TruncateAt.END);
                    text.setPadding(35, 15, 35, 15);
                    text.setText(xTravelInfoModel.itemsList.get(i).desc);
                    text.setTextSize(14);
                    text.setTextColor(Color.parseColor("#444444"));
                    text.setBackgroundResource(RStyle[i]);
                    text.setLayoutParams(lp);
                    // The item URL is stored as the view tag, so the listener reads it back from
                    // the tapped view. A null tag makes the tap do nothing after tracing.
                    text.setTag(xTravelInfoModel.itemsList.get(i).url);
                    text.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TraceUtil.write("c_jtwtag");
                            if (view.getTag() == null) {
                                return;
                            }
                            GSH5Util.goByUrl((Activity) mContext, view.getTag().toString(),"");
                        }
                    });
                    // Indices 0–3 go to the first row and 4–7 to the second. For example, six
                    // items give four tags in row one and two in row two; with four or fewer
                    // items, row two stays GONE.
                    if(i<=3) {
                        mGroup1.setVisibility(View.VISIBLE);
                        mGroup1.addView(text);
                    }else{
                        mGroup2.setVisibility(View.VISIBLE);
                        mGroup2.addView(text);
                    }
                }
                requestLayout();
            }else{
                setVisibility(View.GONE);
            }
        }

    }
}
