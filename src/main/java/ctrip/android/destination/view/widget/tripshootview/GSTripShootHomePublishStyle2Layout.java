/*
 * Renders the second guide-bar style: up to three avatar images from the bar's icon list and the
 * main title in a GSTripShootMarqueeTv. Each list position maps to a fixed avatar slot, and a slot
 * becomes visible only when its URL is non-empty.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ctrip.lib.speechrecognizer.utils.StringUtils;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsTripShootPublishIntroBarInfo;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

public class GSTripShootHomePublishStyle2Layout extends RelativeLayout {
    private Context mContext;
    private ImageView mUserImg1;
    private ImageView mUserImg2;
    private ImageView mUserImg3;
    private GSTripShootMarqueeTv mIntroTV;

    public GSTripShootHomePublishStyle2Layout(Context context) {
        super(context);
        initView(context);
    }

    public GSTripShootHomePublishStyle2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        // The root is inflated unattached and then added, so it becomes this view's single child.
        View root = LayoutInflater.from(context).inflate(R.layout.trip_shoot_publish_style2_layout, this, false);
        mUserImg1 = root.findViewById(R.id.user_img1);
        mUserImg2 = root.findViewById(R.id.user_img2);
        mUserImg3 = root.findViewById(R.id.user_img3);
        mIntroTV = root.findViewById(R.id.intro_tv);
        addView(root);
    }

    public void setData(GsTripShootPublishIntroBarInfo barInfo) {
        if (barInfo == null) {
            return;
        }

        // Position 0 fills the first avatar, 1 the second and 2 the third; later positions are
        // looped over but draw nothing. An empty string skips its slot, e.g. ["a", "", "c"] fills
        // the first and third. Slots are only made VISIBLE here, never hidden, so an unfilled slot
        // keeps the visibility its layout gives it.
        if (!barInfo.getIconPhotoUrlList().isEmpty()) {
            for (int i = 0; i < barInfo.getIconPhotoUrlList().size(); i++) {
                if (!StringUtils.isEmpty(barInfo.getIconPhotoUrlList().get(i))) {
                    if (i == 0) {
                        ImageLoaderHelper.displayImageWithDefaultImage(mUserImg1, barInfo.getIconPhotoUrlList().get(i), R.drawable.gs_head_layer);
                        mUserImg1.setVisibility(VISIBLE);
                    }

                    if (i == 1) {
                        ImageLoaderHelper.displayImageWithDefaultImage(mUserImg2, barInfo.getIconPhotoUrlList().get(i), R.drawable.gs_head_layer);
                        mUserImg2.setVisibility(VISIBLE);
                    }
                    if (i == 2) {
                        ImageLoaderHelper.displayImageWithDefaultImage(mUserImg3, barInfo.getIconPhotoUrlList().get(i), R.drawable.gs_head_layer);
                        mUserImg3.setVisibility(VISIBLE);
                    }
                }

            }
        }

        // Set on the marquee view, which reports focus at all times so the title can scroll.
        mIntroTV.setText(barInfo.getMainTitle());

    }
}
