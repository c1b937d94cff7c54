/*
 * Renders the first guide-bar style. It shows one possibly animated icon from the first URL of the
 * bar's icon list and the main title. It also reports the title's line count so
 * GSTripShootHomePublishLayout can pick the card height.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroBarInfo;
import ctrip.android.destination.view.story.util.GSTripShootViewUtil;

public class GSTripShootHomePublishStyle1Layout extends RelativeLayout {
    private Context mContext;
    private SimpleDraweeView mImgHead;
    private TextView mIntroTV;

    public GSTripShootHomePublishStyle1Layout(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootHomePublishStyle1Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with attachToRoot false and then added, so the layout's root becomes the single
        // child of this view.
        View root = LayoutInflater.from(context).inflate(R.layout.trip_shoot_publish_style1_layout, this, false);
        mImgHead = (SimpleDraweeView) root.findViewById(R.id.img_head);
        mIntroTV = (TextView) root.findViewById(R.id.intro_tv);
        addView(root);
    }

    public void setData(GsTripShootPublishIntroBarInfo barInfo) {
        if (barInfo == null) {
            return;
        }

        // Only the first URL is used; an empty list or an empty first URL leaves the image as the
        // layout set it. The list must be non-null because isEmpty is called on it.
        if (!barInfo.getIconPhotoUrlList().isEmpty() && !StringUtils.isEmpty(barInfo.getIconPhotoUrlList().get(0))) {
            GSTripShootViewUtil.setGifViewWithNetRes(mImgHead, barInfo.getIconPhotoUrlList().get(0));
        }
        mIntroTV.setText(barInfo.getMainTitle());
    }


    //获取介绍文字的行数
    public int getTextLines() {

        // TextView.getLineCount returns 0 until a text layout has been built, so the result
        // depends on whether the view has been laid out yet.
        return mIntroTV.getLineCount();
    }


}
