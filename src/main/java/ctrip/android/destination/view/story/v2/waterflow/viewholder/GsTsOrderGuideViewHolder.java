/*
 * Binds a feed list model's order-district data into one waterflow card. The card has a header
 * with a title, an optional subtitle and a right-hand link, one featured item with an image, texts
 * and a go button, up to two user avatars with optional badge icons, and a count label. The
 * constructor looks up every child view once, and onBindViewHolder fills them again on each bind.
 * Because holders are reused, most visibility branches set both the shown and the hidden state.
 * Clicks on the go button, the right-hand text or the arrow first log through
 * GsCommunityTraceHelper and then open an app URL through GSTravelRecordBusHelper.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.story.entity.GSTravelOrderGuide;
import ctrip.android.destination.view.story.entity.GSTravelOrderGuideItem;
import ctrip.android.destination.view.story.entity.GSTravelRecordAuthorDtoModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Card holder for the order-guide cell. Every child view is resolved against itemView in the
 * constructor and then only updated in onBindViewHolder.
 */
public final class GsTsOrderGuideViewHolder extends GsTsCardBaseViewHolder {

    private Context mContext;
    private TextView mHeadTitle;
    private TextView mHeadSubTitle;
    private ImageView mHeadArrowImg;
    private TextView mHeadRightTv;
    private ImageView mItemImg;
    private TextView mItemTitle;
    private TextView mItemSubTitle;
    private TextView mItemGoTv;
    private FrameLayout mUserOneFl;
    private GsCircleImageView mUserHeadOneImg;
    private ImageView mUserOneVipImg;
    private FrameLayout mUserTwoFl;
    private GsCircleImageView mUserHeadTwoImg;
    private ImageView mUserTwoVipImg;
    private TextView mUserNumTv;
    /**
     * Guide from the most recent bind that had a non-null order district. The header click
     * listeners read this field when tapped, not when bound, so a tap after a rebind uses the
     * newer guide.
     */
    @Nullable
    private GSTravelOrderGuide gsTravelOrderGuide;

    /**
     * Resolves each child view once so that binds repeat no lookups. The ids are passed as literal
     * values.
     */
    public GsTsOrderGuideViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        mHeadTitle = itemView.findViewById(1091044979);
        mHeadSubTitle = itemView.findViewById(1091044980);
        mHeadArrowImg = itemView.findViewById(1091044981);
        mHeadRightTv = itemView.findViewById(1091044982);
        mItemImg = itemView.findViewById(1091044983);
        mItemTitle = itemView.findViewById(1091044984);
        mItemSubTitle = itemView.findViewById(1091044985);
        mItemGoTv = itemView.findViewById(1091044986);
        mUserOneFl = itemView.findViewById(1091044987);
        mUserHeadOneImg = itemView.findViewById(1091044988);
        mUserOneVipImg = itemView.findViewById(1091044989);
        mUserTwoFl = itemView.findViewById(1091044990);
        mUserHeadTwoImg = itemView.findViewById(1091044991);
        mUserTwoVipImg = itemView.findViewById(1091044992);
        mUserNumTv = itemView.findViewById(1091044993);
        init();
    }

    private void init() {
    }

    /**
     * Anything other than a GSTravelRecordHomePageResultListModel with a non-null order district
     * is ignored. In that case the views keep whatever the previous bind left on them.
     */
    @Override
    public void onBindViewHolder(int position, @Nullable Object obj) {
        if (obj instanceof GSTravelRecordHomePageResultListModel) {
            GSTravelRecordHomePageResultListModel listModel = (GSTravelRecordHomePageResultListModel) obj;
            if (listModel != null && listModel.getOrderDistrict() != null) {
                gsTravelOrderGuide = listModel.getOrderDistrict();
                mHeadTitle.setText(gsTravelOrderGuide.getTitle());
                // A null or empty subtitle hides the row. The VISIBLE branch is needed because a
                // recycled holder may have hidden the row on an earlier bind.
                if (TextUtils.isEmpty(gsTravelOrderGuide.getSubTitle())) {
                    mHeadSubTitle.setVisibility(View.GONE);
                } else {
                    mHeadSubTitle.setVisibility(View.VISIBLE);
                    mHeadSubTitle.setText(gsTravelOrderGuide.getSubTitle());
                }
                //item
                if (gsTravelOrderGuide.getOrderDistrictItem() != null) {
                    GSTravelOrderGuideItem orderGuideItem = gsTravelOrderGuide.getOrderDistrictItem();
                    //图片
                    if (orderGuideItem.getImage() != null) {
                        // Sets the image only when the item has one; a null image leaves the view
                        // as it was.
                        ImageLoaderHelper.displayImage(mItemImg, orderGuideItem.getImage().getDynamicUrl());
                    }
                    //文字
                    mItemTitle.setText(orderGuideItem.getTitle());
                    mItemSubTitle.setText(orderGuideItem.getSubTitle());
                    if (orderGuideItem.getButtonUrl() != null) {
                        // The go button's label comes from the item's button link name.
                        mItemGoTv.setText(orderGuideItem.getButtonUrl().getName());
                    }
                    //头像
                    mUserOneFl.setVisibility(View.GONE);
                    mUserTwoFl.setVisibility(View.GONE);
                    if (orderGuideItem.getUsers() != null) {
                        // Only indexes 0 and 1 have views. Later users are walked over but draw
                        // nothing, so with three users slots one and two show and the third is not
                        // displayed.
                        for (int i = 0; i < orderGuideItem.getUsers().size(); i++) {
                            GSTravelRecordAuthorDtoModel authorDtoModel = orderGuideItem.getUsers().get(i);
                            if (authorDtoModel == null) {
                                return;
                            }
                            if (i==0){
                                mUserOneFl.setVisibility(View.VISIBLE);
                                //图片
                                if (authorDtoModel.getCoverImage() != null) {
                                    // Loads the avatar with a fallback drawable, passed by
                                    // resource id, for when the image cannot be shown.
                                    ImageLoaderHelper.displayImageWithDefaultImage(mUserHeadOneImg, authorDtoModel.getCoverImage().getDynamicUrl(), 1090650466);
                                }
                                //大V
                                if (!TextUtils.isEmpty(authorDtoModel.getVIcon())) {
                                    mUserOneVipImg.setVisibility(View.VISIBLE);
                                    ImageLoaderHelper.displayImage(mUserOneVipImg, authorDtoModel.getVIcon());
                                }else {
                                    mUserOneVipImg.setVisibility(View.GONE);
                                }
                            }
                            if (i==1){
                                mUserTwoFl.setVisibility(View.VISIBLE);
                                //图片
                                if (authorDtoModel.getCoverImage() != null) {
                                    // Second slot, filled the same way as the first: avatar with a
                                    // fallback drawable, then the badge shown or hidden.
                                    ImageLoaderHelper.displayImageWithDefaultImage(mUserHeadTwoImg, authorDtoModel.getCoverImage().getDynamicUrl(), 1090650466);
                                }
                                //大V
                                if (!TextUtils.isEmpty(authorDtoModel.getVIcon())) {
                                    mUserTwoVipImg.setVisibility(View.VISIBLE);
                                    ImageLoaderHelper.displayImage(mUserTwoVipImg, authorDtoModel.getVIcon());
                                } else {
                                    mUserTwoVipImg.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                    //数量
                    if (TextUtils.isEmpty(orderGuideItem.getNumberDesc()) || orderGuideItem.getNumberDesc().equals("0")) {
                        mUserNumTv.setVisibility(View.GONE);
                    } else {
                        mUserNumTv.setVisibility(View.VISIBLE);
                        mUserNumTv.setText(orderGuideItem.getNumberDesc());
                    }

                    if (orderGuideItem.getButtonUrl() != null) {
                        // The listener captures orderGuideItem, so a tap reports the district id
                        // and name from this bind before opening the button's app URL.
                        mItemGoTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GsCommunityTraceHelper.clickOrderPublish(1, orderGuideItem.getDistrictId(), orderGuideItem.getDistrictName());
                                GSTravelRecordBusHelper.go2UrlPage(orderGuideItem.getButtonUrl().getAppUrl());
                            }
                        });
                    }
                }

                // When the guide has a header link, the right-hand text and the arrow get the same
                // handler. Without a link both listeners are cleared, so a recycled holder cannot
                // open an earlier card's link.
                if (gsTravelOrderGuide.getButtonUrl() != null) {
                    mHeadRightTv.setText(gsTravelOrderGuide.getButtonUrl().getName());
                    mHeadRightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GsCommunityTraceHelper.clickOrderRightMore(gsTravelOrderGuide.getButtonUrl().getName(),
                                    gsTravelOrderGuide.getButtonUrl().getAppUrl());
                            GSTravelRecordBusHelper.go2UrlPage(gsTravelOrderGuide.getButtonUrl().getAppUrl());
                        }
                    });
                    mHeadArrowImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GsCommunityTraceHelper.clickOrderRightMore(gsTravelOrderGuide.getButtonUrl().getName(),
                                    gsTravelOrderGuide.getButtonUrl().getAppUrl());
                            GSTravelRecordBusHelper.go2UrlPage(gsTravelOrderGuide.getButtonUrl().getAppUrl());
                        }
                    });
                } else {
                    mHeadRightTv.setOnClickListener(null);
                    mHeadArrowImg.setOnClickListener(null);
                }
            }
        }

    }

}
