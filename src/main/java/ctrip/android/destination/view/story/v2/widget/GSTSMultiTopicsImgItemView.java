/*
 * A RelativeLayout that shows three images in a fixed mosaic: one wider left image and two
 * narrower ones on the right and at the bottom. initView inflates the layout and sizes the three
 * views as ratios of the card width. setData first paints every slot with a placeholder, then
 * replaces slots 0 to 2 with the first image of each card, in list order. Each slot has its own
 * corner rounding, which is used for both its placeholder and its real image.
 */
package ctrip.android.destination.view.story.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.util.GSDisplayUtil;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.business.imageloader.RoundParams;

import java.util.List;

public class GSTSMultiTopicsImgItemView extends RelativeLayout {
    private RelativeLayout relaRoot;
    private ImageView mLeftImg;
    private ImageView mRightImg;
    private ImageView mBottomImg;

    public GSTSMultiTopicsImgItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GSTSMultiTopicsImgItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTSMultiTopicsImgItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Widths are GS_TS_CARD_WIDTH scaled by 222/335 for the left image and 108/335 for the other
     * two. The multiplication comes first, so truncation happens only at the end: a width of 670
     * gives 444 and 216.
     */
    private void initView(Context context) {
        inflate(context, 1090715958, this);
        mLeftImg = findViewById(1091044857);
        mRightImg = findViewById(1091044858);
        mBottomImg = findViewById(1091044859);
        GSDisplayUtil.setScreenSize(mLeftImg, GSDisplayUtil.GS_TS_CARD_WIDTH * 222 / 335, 0);
        GSDisplayUtil.setScreenSize(mRightImg, GSDisplayUtil.GS_TS_CARD_WIDTH * 108 / 335, 0);
        GSDisplayUtil.setScreenSize(mBottomImg, GSDisplayUtil.GS_TS_CARD_WIDTH * 108 / 335, 0);

    }

    /**
     * Placeholders are drawn before the null or empty check. An empty list therefore leaves all
     * three slots showing the placeholder instead of images left over from an earlier bind.
     */
    public void setData(List<GSTravelRecordArticleSummaryCardModel> cardModelList) {
        //默认图片
        String defaultUrl = "https://images.example/default_loading.png";

        // Each RoundParams instance is built once and reused for its slot's placeholder and for
        // its real image, so the slot keeps the same corner shape.
        RoundParams roundParams = new RoundParams(GSDeviceHelper.getPixelFromDip(12), 0, 0);
        roundParams.setCornersRadii(GSDeviceHelper.getPixelFromDip(12), 0f, 0f, GSDeviceHelper.getPixelFromDip(12));
        ImageLoaderHelper.displayImage(defaultUrl, mLeftImg, ImageLoaderHelper.buildFlowDisplayOptions(roundParams), null);

        RoundParams roundParams2 = new RoundParams(GSDeviceHelper.getPixelFromDip(12), 0, 0);
        roundParams2.setCornersRadii(0f, GSDeviceHelper.getPixelFromDip(12), 0f, 0f);
        ImageLoaderHelper.displayImage(defaultUrl, mRightImg, ImageLoaderHelper.buildFlowDisplayOptions(roundParams2), null);

        RoundParams roundParams3 = new RoundParams(GSDeviceHelper.getPixelFromDip(12), 0, 0);
        roundParams3.setCornersRadii(0f, 0f, GSDeviceHelper.getPixelFromDip(12), 0f);
        ImageLoaderHelper.displayImage(defaultUrl, mBottomImg, ImageLoaderHelper.buildFlowDisplayOptions(roundParams3), null);

        if (cardModelList == null || cardModelList.isEmpty()) {
            return;
        }
        // Keeps the last found image when an item has none
        String url = defaultUrl;
        // Only indexes 0 to 2 draw. With 5 cards, cards 3 and 4 can only change url; with 2 cards,
        // the bottom slot keeps the placeholder.
        for (int i = 0; i < cardModelList.size(); i++) {
            GSTravelRecordArticleSummaryCardModel model = cardModelList.get(i);
            if (model == null) {
                return;
            }
            // Only the first image of each card is used, and only when that image is non-null.
            if (model.getImages() != null && !model.getImages().isEmpty()) {
                if (model.getImages().get(0) != null) {
                    url = model.getImages().get(0).getDynamicUrl();
                }
            }
            if (i == 0) {
                ImageLoaderHelper.displayImage(url, mLeftImg, ImageLoaderHelper.buildFlowDisplayOptions(roundParams), null);
            } else if (i == 1) {
                ImageLoaderHelper.displayImage(url, mRightImg, ImageLoaderHelper.buildFlowDisplayOptions(roundParams2), null);
            } else if (i == 2) {
                ImageLoaderHelper.displayImage(url, mBottomImg, ImageLoaderHelper.buildFlowDisplayOptions(roundParams3), null);
            }
        }
    }
}
