/*
 * Renders the third guide-bar style: a round head image from the first URL in the bar's icon list,
 * plus the main title and the subtitle. The head image is hidden when no usable URL is present.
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

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroBarInfo;
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

public class GSTripShootHomePublishStyle3Layout extends RelativeLayout {
    private Context mContext;
    private GsCircleImageView mHeadImg;
    private TextView mMainTitleTv;
    private TextView mSubTitleTv;

    public GSTripShootHomePublishStyle3Layout(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootHomePublishStyle3Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The root is inflated unattached and then added, so it becomes this view's single child.
        View root = LayoutInflater.from(context).inflate(R.layout.trip_shoot_publish_style3_layout, this, false);
        mHeadImg = root.findViewById(R.id.head_img);
        mMainTitleTv = root.findViewById(R.id.main_title_tv);
        mSubTitleTv = root.findViewById(R.id.sub_title_tv);
        addView(root);
    }

    public void setData(GsTripShootPublishIntroBarInfo barInfo) {
        if (barInfo == null) {
            return;
        }

        // Only the first URL is considered, and the list must be non-null. Without a usable URL
        // the head is GONE. The parent builds a new instance on each setData, so this state does
        // not carry over to a later response.
        if (!barInfo.getIconPhotoUrlList().isEmpty() && !StringUtils.isEmpty(barInfo.getIconPhotoUrlList().get(0))) {
            ImageLoaderHelper.displayImageWithDefaultImage(mHeadImg, barInfo.getIconPhotoUrlList().get(0), R.drawable.gs_head_layer);
        } else {
            mHeadImg.setVisibility(GONE);
        }
        mMainTitleTv.setText(barInfo.getMainTitle());
        mSubTitleTv.setText(barInfo.getSubTitle());

    }
}
