/*
 * Builds a rating panel from an inflated layout: one master row with a large bar, plus an optional
 * container of sub-rating rows built from score config items. findViews runs in the constructor,
 * so the master row exists before init runs. init adds one RatingItemView per config item and a
 * trailing divider, and sets hasSubItem. The sub container is shown through showSubRating or
 * setFastScoreRating, and only when sub items exist. recoverDataFromCache writes values into the
 * rows init built, and getRattingList reads them back in the same order, master first.
 */
package ctrip.android.destination.view.comment.widget;

import ctrip.android.destination.R;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.destination.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.models.SubRatingBean;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class RatingLayout extends LinearLayout implements RatingItemView.SubRating {
    private Context context;
    private List<String> categoryList = new ArrayList();
    private LinearLayout subRattingLayout;
    private List<String> gradeList = new ArrayList();
    private boolean hasSubItem;
    private RatingItemView masterRatingBar;
    private List<WriteCommentPageConfigScoreItemModel> myScoreItemsList = new ArrayList();
    private int poiType;
    private List<RatingItemView> subRatingItemList = new ArrayList();
    private View rootView;

    private void addDividerView() {
        View v = new View(this.context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(0.5f));
        params.setMargins(0, DeviceUtil.getPixelFromDip(10.0f), 0, 0);
        v.setLayoutParams(params);
        v.setBackgroundColor(getResources().getColor(R.color.gs_comment_list_divider_color));
        this.subRattingLayout.addView(v);
    }

    public RatingLayout(Context context) {
        this(context, null);
    }

    public RatingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        findViews();
    }

    public void recoverDataFromCache(float restaurantScore, float currentRating, ArrayList<Float> subRatingCache) {
        // A positive restaurantScore takes priority over currentRating for the master bar: (0,
        // 4.0) sets 4.0 and (3.5, 4.0) sets 3.5. Sub rows are filled by index, and rows past the
        // cache length are reset to 0, so a 2-entry cache over 3 rows leaves the third row at 0.
        if (restaurantScore <= 0.0f) {
            this.masterRatingBar.setMasterRatingValue(currentRating);
        } else {
            this.masterRatingBar.setMasterRatingValue(restaurantScore);
        }
        for (int i = 0; i < this.subRatingItemList.size(); i++) {
            if (i < subRatingCache.size()) {
                ((RatingItemView) this.subRatingItemList.get(i)).setRatingValue(((Float) subRatingCache.get(i)).floatValue());
            } else {
                ((RatingItemView) this.subRatingItemList.get(i)).setRatingValue(0.0f);
            }
        }
    }

    /**
     * The master row always gets a config with business name 评分 and an empty logic name, even when
     * scoreItems is null or empty. In that case no rows or divider are added and hasSubItem is
     * false.
     */
    public void init(List<WriteCommentPageConfigScoreItemModel> scoreItems) {
        this.myScoreItemsList = scoreItems;
        WriteCommentPageConfigScoreItemModel model = new WriteCommentPageConfigScoreItemModel();
        model.businessName = "评分";
        model.logicName = "";
        this.masterRatingBar.setCommentConfig(model);
        if (this.myScoreItemsList == null || this.myScoreItemsList.isEmpty()) {
            this.hasSubItem = false;
            return;
        }
        this.hasSubItem = true;
        // Rows are appended, so a second init call adds to the rows and list from the first call.
        for (int i = 0; i < this.myScoreItemsList.size(); i++) {
            this.subRatingItemList.add(addRatingItemView((WriteCommentPageConfigScoreItemModel) this.myScoreItemsList.get(i)));
        }
        addDividerView();
    }

    private RatingItemView addRatingItemView(WriteCommentPageConfigScoreItemModel item) {
        RatingItemView ratingItemView = new RatingItemView(this.context);
        ratingItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ratingItemView.setCommentConfig(item);
        this.subRattingLayout.addView(ratingItemView);
        return ratingItemView;
    }

    private void findViews() {
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.gs_comment_rating_layout, this);
        this.subRattingLayout = (LinearLayout) this.rootView.findViewById(R.id.gs_comment_rating_sub_items_container);
        this.masterRatingBar = (RatingItemView) this.rootView.findViewById(R.id.gs_comment_master_rating);
        // The master row shows its intro text and the large bar while hiding the ordinary bar.
        this.masterRatingBar.commentInitText.setVisibility(View.VISIBLE);
        // Registers this layout as the master row's SubRating callback, which is how showSubRating
        // can be reached from the row.
        this.masterRatingBar.setInterface(this);
        this.masterRatingBar.ratingBar.setVisibility(View.GONE);
        this.masterRatingBar.masterRatingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns one bean per row: index 0 holds the master value, followed by the sub rows in config
     * order, so three config items yield four beans.
     */
    public List<SubRatingBean> getRattingList() {
        List<SubRatingBean> rattingList = new ArrayList();
        SubRatingBean masterBean = new SubRatingBean(this.masterRatingBar.getMasterRatingValue(), this.masterRatingBar.getLogicName(), this.masterRatingBar.getLogicValue());
        rattingList.add(masterBean);
        for (RatingItemView subItem : this.subRatingItemList) {
            SubRatingBean bean = new SubRatingBean(subItem.getRatingValue(), subItem.getLogicName(), subItem.getLogicValue());
            rattingList.add(bean);
        }
        return rattingList;
    }

    @Override
    public void showSubRating() {
        // Shows the container only when it is hidden and rows exist; nothing in this class hides
        // it again.
        if (this.subRattingLayout.getVisibility() == View.GONE && this.hasSubItem) {
            this.subRattingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the master score directly, then shows the sub rows under the same condition as
     * showSubRating.
     */
    public void setFastScoreRating(float score) {
        this.masterRatingBar.setMasterRatingValue(score);
        if (this.subRattingLayout.getVisibility() == View.GONE && this.hasSubItem) {
            this.subRattingLayout.setVisibility(View.VISIBLE);
        }
    }
}
