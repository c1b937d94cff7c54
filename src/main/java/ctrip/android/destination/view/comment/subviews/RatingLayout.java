/*
 * Builds a rating form with one main rating bar and a container of sub-rating rows. initData sets
 * up the main bar with a fixed name and trace key, adds one RatingSubView per config item with
 * numbered trace keys and the same poiId map, and then adds a divider. The sub container is shown
 * through showSubRating, which the main bar calls back because initViews registers this view. It
 * stays hidden when the hide flag is set, when there are no items, or when all ratings are zero.
 * getRattingMain and getRattingList read the values back, and recoverDataFromCache restores saved
 * values.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.WriteCommentPageConfigScoreItemModel;
import ctrip.android.destination.view.comment.models.SubRatingBean;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatingLayout extends LinearLayout implements RatingMainView.SubRatingShowListener {
    private RatingMainView ratingMainBar;
    /**
     * Kept in the same order as the config list and as the rows in the container.
     */
    private List<RatingSubView> ratingSubBarList = new ArrayList<>();
    private LinearLayout subRattingContainer;
    private Context context;
    private boolean hideSubRating = false;//外接配置 是否隐藏子评分
    private boolean hasSubItem;
    /**
     * Applied as the top and bottom padding of each sub-rating row.
     */
    int padding = DeviceInfoUtil.getPixelFromDip(10);

    public RatingLayout(Context context) {
        this(context, null);
    }

    public RatingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Rows are added without clearing the container or the list, so each call adds another set.
     */
    public void initData(List<WriteCommentPageConfigScoreItemModel> list, int businessID, boolean hideSubRatingFlag, String pageCode) {
        WriteCommentPageConfigScoreItemModel rateModel = new WriteCommentPageConfigScoreItemModel();
        rateModel.businessName = "评分";
        rateModel.logicName = "";
        String string = "c_" + pageCode + "_totalrate";
        Map<String, Object> filterValueMap = new HashMap<>();
        // The same map object is shared by the main bar and every sub bar.
        filterValueMap.put("poiId", businessID);
        ratingMainBar.setRatingConfig(rateModel, string, filterValueMap);
        if (list == null || list.isEmpty()) {
            hasSubItem = false;
        } else {
            hasSubItem = true;
            for (int i = 0; i < list.size(); i++) {
                // Trace keys are numbered from 1: with pageCode "p", the first item gets
                // "c_p_rate1".
                RatingSubView subRatingView = getSubRatingView(list.get(i), "c_" + pageCode + "_rate" + (i + 1), filterValueMap);
                subRattingContainer.addView(subRatingView);
                ratingSubBarList.add(subRatingView);
            }
            // The divider is added only when there are sub items, and always after them.
            addDividerView();
        }
        // Once set, hideSubRating is never reset, so showSubRating can no longer show the
        // container.
        if (hideSubRatingFlag) {
            hideSubRating = true;
            subRattingContainer.setVisibility(GONE);
        }
    }

    private void addDividerView() {
        View dividerView = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(0.5f));
        layoutParams.setMargins(0, DeviceUtil.getPixelFromDip(10), 0, 0);
        dividerView.setLayoutParams(layoutParams);
        dividerView.setBackgroundColor(getResources().getColor(R.color.mkt_common_color_e0e0e0));
        subRattingContainer.addView(dividerView);
    }

    /**
     * Restores the main value and then the sub values. A main value of 0 or less is replaced by
     * maxStar.
     */
    public void recoverDataFromCache(float main, float maxStar, ArrayList<SubRatingBean> starManager) {
        ratingMainBar.setRatingValue(main > 0 ? main : maxStar);
        if (starManager == null) return;
        boolean valid = false;
        // Matching by logic value is used only with more than one saved bean and at most one zero
        // logic value. [1, 2, 0] matches by value; [0, 0] and a single bean fall back to matching
        // by position.
        if (starManager.size() > 1) {
            int zeroCount = 0;
            for (SubRatingBean bean : starManager) {
                if (bean.getLogicValue() == 0) {
                    zeroCount++;
                }
            }
            if (zeroCount > 1) {
                valid = false;
            } else {
                valid = true;
            }
        }

        if (valid) {
            for (RatingSubView sub : ratingSubBarList) {
                for (SubRatingBean left : starManager) {
                    // Each matched bean is removed from the caller's list so it can't match twice;
                    // the break right after avoids iterating the changed list. A row with no match
                    // keeps its value.
                    if (sub.getLogicValue() == left.getLogicValue()) {
                        sub.setRatingValue(left.getRatingValue());
                        starManager.remove(left);
                        break;
                    }
                }
            }
        } else {
            // Row i takes bean i; rows beyond the saved list are set to 0. With 3 rows and 2
            // beans, the third row becomes 0.
            for (int i = 0; i < ratingSubBarList.size(); i++) {
                if (i < starManager.size()) {
                    ratingSubBarList.get(i).setRatingValue(starManager.get(i).getRatingValue());
                } else {
                    ratingSubBarList.get(i).setRatingValue(0);
                }
            }
        }
    }


    private RatingSubView getSubRatingView(WriteCommentPageConfigScoreItemModel rateModel, String topName, Map<String, Object> filterValueMap) {
        RatingSubView sub = new RatingSubView(context);
        sub.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sub.setRatingConfig(rateModel, topName, filterValueMap);
        sub.setPadding(0, padding, 0, padding);
        return sub;
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.gs_comment_user_rile_layout, this);
        ratingMainBar = (RatingMainView) this.findViewById(R.id.rating_layout_main_bar);
        subRattingContainer = (LinearLayout) this.findViewById(R.id.rating_layout_sub_ratting_container);
        ratingMainBar.setSubRatingShowListener(this);
    }

    public float getRattingMain() {
        return ratingMainBar.getRatingValue();
    }

    /**
     * Builds new beans in row order from each sub bar's value, logic name and logic value.
     */
    public ArrayList<SubRatingBean> getRattingList() {
        ArrayList<SubRatingBean> rattingList = new ArrayList<>();
        for (RatingSubView item : ratingSubBarList) {
            rattingList.add(new SubRatingBean(item.getRatingValue(), item.getLogicName(), item.getLogicValue()));
        }
        return rattingList;
    }

    @Override
    public void showSubRating() {
        // The container is shown only if it is currently hidden and not blocked by the flag, and
        // only when there are sub items and some rating is non-zero.
        if (!hideSubRating && subRattingContainer.getVisibility() == GONE && hasSubItem && !isAllZeroRating()) {
            subRattingContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * A value of 0 or less is ignored and leaves the main bar and the container unchanged.
     */
    public void initMainRating(float number) {
        if (number > 0) {
            ratingMainBar.setRatingValue(number);
            showSubRating();
        }
    }

    /**
     * Returns false as soon as the main bar or any sub bar is non-zero. When the main bar is zero
     * and there are no sub bars, the result is true.
     */
    private boolean isAllZeroRating() {
        if (ratingMainBar != null && !ratingMainBar.isRatingZero()) {
            return false;
        }
        if (ratingSubBarList.isEmpty()) return true;
        for (RatingSubView item : ratingSubBarList) {
            if (item != null && !item.isRatingZero()) {
                return false;
            }
        }
        return true;
    }

}
