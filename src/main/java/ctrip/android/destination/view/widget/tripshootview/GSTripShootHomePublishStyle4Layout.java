/*
 * Renders the fourth guide-bar style: a possibly animated head image from the first icon URL,
 * loaded through GSTripShootViewUtil, plus the main title and the subtitle. The head image is
 * hidden when no usable URL is present.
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

public class GSTripShootHomePublishStyle4Layout extends RelativeLayout {
    private Context mContext;
    private SimpleDraweeView mHeadImg;
    private TextView mMainTitleTv;
    private TextView mSubTitleTv;

    public GSTripShootHomePublishStyle4Layout(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootHomePublishStyle4Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        // The root is inflated unattached and then added, so it becomes this view's single child.
        View root = LayoutInflater.from(context).inflate(R.layout.trip_shoot_publish_style4_layout, this, false);
        mHeadImg = root.findViewById(R.id.head_img);
        mMainTitleTv = root.findViewById(R.id.main_title_tv);
        mSubTitleTv = root.findViewById(R.id.sub_title_tv);
        addView(root);
    }

    public void setData(GsTripShootPublishIntroBarInfo barInfo) {
        if (barInfo == null) {
            return;
        }

        // Same rule as the third style: first URL only, list non-null. Here the image goes through
        // setGifViewWithNetRes, as in the first style, and an empty list or URL makes the head
        // GONE for this instance.
        if (!barInfo.getIconPhotoUrlList().isEmpty() && !StringUtils.isEmpty(barInfo.getIconPhotoUrlList().get(0))) {
            GSTripShootViewUtil.setGifViewWithNetRes(mHeadImg, barInfo.getIconPhotoUrlList().get(0));
        } else {
            mHeadImg.setVisibility(GONE);
        }

        mMainTitleTv.setText(barInfo.getMainTitle());
        mSubTitleTv.setText(barInfo.getSubTitle());

    }
}
