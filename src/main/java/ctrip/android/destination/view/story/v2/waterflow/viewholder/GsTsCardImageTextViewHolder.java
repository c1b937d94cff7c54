/*
 * Binds one article summary card in a waterfall feed: header, bottom bar, "best today" badge, a
 * three-column image grid and one line of text. onBindViewHolder takes the article out of the list
 * model, then calls bestToday before setImages, because setImages reads mIsBestToday to decide
 * whether to show the image count label. Tapping the whole card or any grid image passes the same
 * double-click guard, sends the same article click trace and opens the article's jump URL. The
 * image list given to the grid is capped at six cells, and a four-image article gets a placeholder
 * cell.
 */
package ctrip.android.destination.view.story.v2.waterflow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ctrip.android.destination.view.story.entity.GSTravelRecordArticleSummaryCardModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordHomePageResultListModel;
import ctrip.android.destination.view.story.entity.GSTravelRecordImageDtoModel;
import ctrip.android.destination.view.story.helper.GSTravelRecordBusHelper;
import ctrip.android.destination.view.story.helper.GSTravelRecordCardDataHelper;
import ctrip.android.destination.view.story.v2.helper.GsCommunityTraceHelper;
import ctrip.android.destination.view.story.v2.helper.GsTsNoDoubleClickUtils;
import ctrip.android.destination.view.story.v2.waterflow.adapter.CardImageAdapter;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardBottomView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GSTsHomeCardHeadView;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardBestTodayView;
import ctrip.android.destination.view.story.v2.widget.GsTsGridView;
import ctrip.android.destination.view.util.GSDeviceHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class GsTsCardImageTextViewHolder extends GsTsCardBaseViewHolder {
    private GSTsHomeCardHeadView mHeadView;
    private RelativeLayout mFlowRl;
    private GsTsGridView mGridView;
    private RelativeLayout mContentRl; // 整个内容的布局
    private TextView mContentTv;
    private GSTsHomeCardBottomView mBottomView;
    private CardImageAdapter imageAdapter;
    private GSTravelRecordArticleSummaryCardModel itemModel;
    private GsTsCardBestTodayView bestTodayView;
    private TextView mImageNumTv;
    private boolean mIsBestToday = false;
    /**
     * Gap between grid cells, scaled so 8 is measured against a 750-wide design; integer math,
     * e.g. a 1080 px screen gives 8640 / 750 = 11 px.
     */
    private int spacing = 8 * GSDeviceHelper.getScreenWidth() / 750;
    private Context mContext;
    private int maxImageCount = 6;

    public GsTsCardImageTextViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        mHeadView = itemView.findViewById(1091044577);
        mFlowRl = itemView.findViewById(1091044582);
        mGridView = itemView.findViewById(1091044972);
        mContentTv = itemView.findViewById(1091044586);
        mBottomView = itemView.findViewById(1091044587);
        mContentRl = itemView.findViewById(1091044578);
        mImageNumTv = itemView.findViewById(1091044585);
        bestTodayView = itemView.findViewById(1091044581);
        // Header and bottom views report their traces back through this holder.
        mHeadView.setTraceCallBack(this);
        mBottomView.setTraceCallBack(this);
        mGridView.setHorizontalSpacing(spacing);
        mGridView.setVerticalSpacing(spacing);
    }

    @Override
    public void onBindViewHolder(int position, @Nullable Object data) {
        if (data instanceof GSTravelRecordHomePageResultListModel) {
            // Cleared first so that, if the new model has no article, the image click listener
            // from an earlier bind sees null and does nothing.
            itemModel = null;
            GSTravelRecordHomePageResultListModel model = (GSTravelRecordHomePageResultListModel) data;
            if (model != null && model.getArticle() != null) {
                itemModel = model.getArticle();
                mHeadView.setTabName(getTabName());
                mHeadView.setData(1, itemModel, position);
                mBottomView.setData(1, model, position);
                // Must run before setImages, which uses the mIsBestToday value set here.
                bestToday(model);
                setImages(itemModel, position, itemModel.getAiExt(), itemModel.getContentExt());
                // The title wins over the body text; if both are empty the text view is hidden.
                if (!TextUtils.isEmpty(itemModel.getArticleTitle())) {
                    mContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(itemModel.getArticleTitle());
                } else if (!TextUtils.isEmpty(itemModel.getContent())) {
                    mContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(itemModel.getContent());
                } else {
                    mContentTv.setVisibility(View.GONE);
                }
                // The flow layout is hidden on every bind of this card type.
                mFlowRl.setVisibility(View.GONE);
                initListener(itemModel, position, itemModel.getAiExt(), itemModel.getContentExt());
            }
        }
    }

    private void bestToday(GSTravelRecordHomePageResultListModel model) {
        bestTodayView.bestToday(model);
        // The constant is on the left so a null article type gives false rather than throwing.
        mIsBestToday = "bestToday".equals(model.getArticle().getArticleType());
    }

    private void initListener(final GSTravelRecordArticleSummaryCardModel article, final int outPosition, final String aiExt, final String contentExt) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the guard's window are dropped, so the trace and page jump
                // happen once.
                if (GsTsNoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (article != null) {
                    GsCommunityTraceHelper.traceArticleClick(article, outPosition, getTabName(), getTabPosition(), 1, aiExt, contentExt);
                    GSTravelRecordBusHelper.go2UrlPage(GSTravelRecordCardDataHelper.getJumpUrl(article.getUrls()));
                }
            }
        });
    }

    private void setImages(GSTravelRecordArticleSummaryCardModel article, final int outPosition, final String aiExt, final String contentExt) {
        // Reset on every bind so a label from a recycled card does not stay visible.
        mImageNumTv.setVisibility(View.GONE);
        if (article == null) {
            return;
        }
        List<GSTravelRecordImageDtoModel> showImageList = new ArrayList<>();
        // With exactly four images a placeholder is inserted at index 2 so they lay out as two columns
        int length = article.getImages().size() == 4 ? 5 : article.getImages().size();
        // Requires getImages() to be non-null. Four images give length 5: i=0,1 take images 0 and
        // 1, i=2 adds the placeholder, and i=3,4 take images 2 and 3. Eight images give length 8,
        // but the loop stops at six cells.
        for (int i = 0; i < length && i < maxImageCount; i++) {
            if (article.getImages().size() == 4) {
                if (i < 2) {
                    showImageList.add(article.getImages().get(i));
                } else if (i == 2) {
                    GSTravelRecordImageDtoModel mImageDtoModel = new GSTravelRecordImageDtoModel();
                    mImageDtoModel.setShowTwoColumn(true);
                    showImageList.add(mImageDtoModel);
                } else {
                    showImageList.add(article.getImages().get(i - 1));
                }
            } else {
                showImageList.add(article.getImages().get(i));
            }
        }

        // Without images both the content block and the grid are hidden.
        if (showImageList.isEmpty()) {
            mContentRl.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);
        } else {
            mContentRl.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.VISIBLE);
            mGridView.setNumColumns(3);
            // The adapter is built once and reused on rebind. Its listener is set on every bind, so
            // outPosition, aiExt and contentExt are this bind's.
            if (imageAdapter == null) {
                imageAdapter = new CardImageAdapter(showImageList);
            } else {
                imageAdapter.update(showImageList);
            }
            imageAdapter.setOnImageClickListener(new CardImageAdapter.ImageClickListener() {
                @Override
                public void onImageClick(@Nullable GSTravelRecordImageDtoModel model, int position) {
                    if (GsTsNoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // Reads the itemModel field rather than the article argument, so a stale
                    // listener follows the holder's current article.
                    if (itemModel != null) {
                        GsCommunityTraceHelper.traceArticleClick(itemModel, outPosition, getTabName(), getTabPosition(), 1, aiExt, contentExt);
                        GSTravelRecordBusHelper.go2UrlPage(GSTravelRecordCardDataHelper.getJumpUrl(itemModel.getUrls()));
                    }
                }
            });
            // The adapter is set again on every bind, even when the same instance was only
            // updated.
            mGridView.setAdapter(imageAdapter);
            int size = article.getImages().size();
            // The count uses the full image list, not the six shown cells, e.g. nine images show
            // "9图". It is never shown on best-today cards.
            if (size > 6 && !mIsBestToday) {
                mImageNumTv.setVisibility(View.VISIBLE);
                mImageNumTv.setText(size + "图");
            }
        }
    }

}
