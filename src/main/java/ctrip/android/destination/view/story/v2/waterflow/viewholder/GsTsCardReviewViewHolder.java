/*
 * Binds a review card in the feed. It checks that the item is a home-page result model with a
 * comment. It then fills the head and bottom views with card type 5 and shows the review text, a
 * score line with an icon, and up to three images in a three-column grid. A click on the whole
 * card or on any image records the same article-click trace and opens the comment's app URL. The
 * holder registers itself as the trace callback of the head and bottom views, and it builds the
 * image adapter once and reuses it across binds.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GsTsCommentCardModel;
import ctrip.android.destination.view.gshome.mvp.subviews.GsCircleImageView;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.helper.GsTsNoDoubleClickUtils;
import ctrip.android.destination.view.story.v2.waterflow.adapter.CardImageAdapter;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;
import ctrip.android.destination.view.story.v2.widget.GsTsGridView;
import ctrip.android.destination.view.util.GSDeviceHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * @description 点评卡片布局
 */
public class GsTsCardReviewViewHolder extends GsTsCardBaseViewHolder {

    private TextView mReviewsTv;
    private GSTsHomeCardHeadView mHeadView;
    private GSTsHomeCardBottomView mBottomView;
    private RelativeLayout mNumRl;
    private GsCircleImageView mNumImg;
    private TextView mNumTv;
    private CardImageAdapter imageAdapter;
    private RelativeLayout mContentRl;
    private TextView mImageNumTv;
    private GsTsGridView mGridView;
    /**
     * The gap scales with screen width on a 750-unit basis, with integer division. For example, a
     * 1080 px screen gives 1080 * 8 / 750 = 11 px, truncated from 11.52; the same value is used
     * for both horizontal and vertical grid spacing.
     */
    private int spacing = GSDeviceHelper.getScreenWidth() * 8 / 750;


    private Context mContext;

    public GsTsCardReviewViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        mContext = context;
        mReviewsTv = itemView.findViewById(1091044634);
        mHeadView = itemView.findViewById(1091044633);
        mBottomView = itemView.findViewById(1091044638);
        mNumRl = itemView.findViewById(1091044635);
        mNumImg = itemView.findViewById(1091044636);
        mNumTv = itemView.findViewById(1091044637);
        mContentRl = itemView.findViewById(1091044578);
        mImageNumTv = itemView.findViewById(1091044585);
        mGridView = itemView.findViewById(1091044972);
        // Both sub-views get this holder as their trace callback, so the tracing they do goes
        // through it.
        mHeadView.setTraceCallBack(this);
        mBottomView.setTraceCallBack(this);
        mGridView.setHorizontalSpacing(spacing);
        mGridView.setVerticalSpacing(spacing);
    }

    @Override
    public void onBindViewHolder(final int position, @Nullable Object item) {
        // An item of any other type only triggers a layout pass, so the views keep whatever the
        // previous bind put in them.
        if (!(item instanceof GSTravelRecordHomePageResultListModel)) {
            itemView.requestLayout();
            return;
        }
        final GSTravelRecordHomePageResultListModel model = (GSTravelRecordHomePageResultListModel) item;
        if (model == null) {
            return;
        }
        GsTsCommentCardModel comment = model.getComment();
        if (comment == null) {
            return;
        }
        mHeadView.setTabName(getTabName());
        // The value 5 given to both sub-views is also the value passed to traceArticleClick below,
        // which keeps the card type the same across head, bottom and click tracing.
        mHeadView.setData(5, comment, position);
        mBottomView.setData(5, model, position);
        mReviewsTv.setText(comment.getContent());
        setImages(position, model);
        // The score and its tag are joined by "分 ", so a score of 4 with tag T reads "4分 T".
        mNumTv.setText(comment.getScore() + "分 " + comment.getScoreTag());
        setScoreIcon(comment.getScore(), mNumImg);
        // The listener is replaced on every bind and captures this bind's model and position. At
        // click time it reads the comment from the model again instead of using the local
        // variable.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getComment() != null) {
                    GsCommunityTraceHelper.traceArticleClick(model.getComment(), position, getTabName(), getTabPosition(), 5, null, null);
                }
                if (model.getComment() != null && model.getComment().getUrl() != null) {
                    GSTravelRecordBusHelper.go2UrlPage(model.getComment().getUrl().getAppUrl());
                }
            }
        });
        itemView.requestLayout();
    }

    /**
     * Each score from 1 to 5 gets its own drawable. Any other value, such as 0, a negative number
     * or 6, hides the whole score row instead of setting an icon.
     */
    private void setScoreIcon(int score, GsCircleImageView numImg) {
        switch (score) {
            case 1:
                numImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650752));
                break;
            case 2:
                numImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650754));
                break;
            case 3:
                numImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650753));
                break;
            case 4:
                numImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650751));
                break;
            case 5:
                numImg.setImageDrawable(ContextCompat.getDrawable(mContext, 1090650750));
                break;
            default:
                mNumRl.setVisibility(View.GONE);
                break;
        }
    }

    private void setImages(final int position, final GSTravelRecordHomePageResultListModel item) {
        // The count label is hidden first, so it only shows when this bind's list has more than
        // three images.
        mImageNumTv.setVisibility(View.GONE);
        if (item == null || item.getComment() == null) {
            return;
        }
        List<GSTravelRecordImageDtoModel> images = item.getComment().getImageList();
        if (images == null || images.isEmpty()) {
            mGridView.setVisibility(View.GONE);
            return;
        }
        mGridView.setVisibility(View.VISIBLE);
        int imageSize = images.size();
        // The images are copied into a new list, so the adapter receives its own list and not a
        // subList view backed by the model's list.
        List<GSTravelRecordImageDtoModel> sourcePhotos = new ArrayList<>();
        // Only the first three images are shown, and the label gives the full count. For example,
        // 5 images shows images 0–2 and the text "5图"; exactly 3 images shows all three with no
        // label.
        if (imageSize > 3) {
            sourcePhotos.addAll(images.subList(0, 3));
            mImageNumTv.setVisibility(View.VISIBLE);
            mImageNumTv.setText(imageSize + "图");
        } else {
            sourcePhotos.addAll(images);
        }
        mGridView.setNumColumns(3);
        // The adapter is created once per holder; later binds only swap its list. The click
        // listener is set on every bind, so it opens and traces this bind's card.
        if (imageAdapter == null) {
            imageAdapter = new CardImageAdapter(sourcePhotos);
        } else {
            imageAdapter.update(sourcePhotos);
        }
        imageAdapter.setOnImageClickListener(new CardImageAdapter.ImageClickListener() {
            @Override
            public void onImageClick(@Nullable GSTravelRecordImageDtoModel travelRecordImage, int imagePosition) {
                // Only image clicks pass through the double-click guard. The whole-card listener
                // set in onBindViewHolder has no such check.
                if (GsTsNoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (item.getComment() != null) {
                    GsCommunityTraceHelper.traceArticleClick(item.getComment(), position, getTabName(), getTabPosition(), 5, null, null);
                }

                if (item.getComment() != null && item.getComment().getUrl() != null) {
                    GSTravelRecordBusHelper.go2UrlPage(item.getComment().getUrl().getAppUrl());
                }
            }
        });
        // The adapter is set again on every bind even when it is reused, so the grid picks up the
        // list that was just swapped in.
        mGridView.setAdapter(imageAdapter);
    }
}
