/*
 * Shows a clickable row with a title and the recommended dishes chosen for one category. init
 * stores the category list, uses its first entry as recommendModel and, when
 * DraftPageAction.isFoodType accepts that entry, sets a hint from its number of sub-items. A click
 * opens GSCommentChooseFragment with that model and the current selection. The chosen list comes
 * back through setRecommendText, which stores it and shows the names joined. getParentTagId falls
 * back to 1 when no category id is known.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.comment.GSCommentChooseFragment;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.util.GSStringUtil;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class CommentRecommendFoodLayout extends RelativeLayout {

    private TextView recommendTitle;
    private TextView recommendText;
    private Context context;
    //选择的美食列表
    private ArrayList<CommentExtraCatagroySubInfoModel> selectedFoodList = new ArrayList<>();
    /**
     * Replaced by the list passed to init; only its first entry is used.
     */
    private ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList = new ArrayList<>();
    /**
     * Starts as an empty model, so getParentTagId and the click handler have a value before init
     * picks the first configured entry.
     */
    CommentExtraCatagroyInfoModel recommendModel = new CommentExtraCatagroyInfoModel();

    public CommentRecommendFoodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        findView();
    }

    public CommentRecommendFoodLayout(Context context) {
        this(context, null);
    }

    private void findView() {
        LayoutInflater.from(context).inflate(R.layout.gs_comment_recommend_food_layout, this);
        recommendTitle = (TextView) findViewById(R.id.gs_comment_recommend_tv);
        recommendText = (TextView) findViewById(R.id.gs_comment_recommend_food_tv);
    }

    /**
     * 返回当前推荐菜分类的id，没有时返回默认值 1
     */
    public int getParentTagId() {
        if (recommendModel == null || recommendModel.catagroyId == 0) {
            return 1;
        }
        return recommendModel.catagroyId;
    }

    public void init(final Fragment fragment, String titleStr, ArrayList<CommentExtraCatagroyInfoModel> list) {
        extraCategoryInfoList = list;
        recommendTitle.setText(titleStr);
        if (extraCategoryInfoList.size() > 0) {
            //取配置的第一个值
            recommendModel = extraCategoryInfoList.get(0);
            if (DraftPageAction.isFoodType(recommendModel)) {
                //美食显示推荐菜 和推荐数量
                int size = recommendModel.subInfoList == null || recommendModel.subInfoList.isEmpty() ? 0 : recommendModel.subInfoList.size();
                resetHint(size);
            }
        }

        // The handler reads recommendModel and selectedFoodList when the click happens, so a later
        // setRecommendText is passed on to the chooser.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点
                TraceUtil.logDevTrace("c_gs_comments_write_restaurant_recommenddish");
                //进入选择推荐菜页面
                GSCommentChooseFragment.goWithActivity(fragment, recommendModel, selectedFoodList);
            }
        });
    }

    /**
     * When the text view is missing, nothing is done. A size of 0 shows the add-food string; any
     * other size is formatted into the count string, so 3 fills that template with 3.
     */
    public void resetHint(int size) {
        if (recommendText != null) {
            String str = size == 0 ? GSStringUtil.getString(R.string.gs_comment_map_recommend_add_food) : String.format(GSStringUtil.getString(R.string.gs_comment_map_recommend_foods), size);
            recommendText.setHint(str);
        }
    }

    public ArrayList<CommentExtraCatagroySubInfoModel> getSelectedFoodList() {
        return selectedFoodList;
    }

    /**
     * Keeps the given list object itself as the selection, so null is stored too and later
     * returned by getSelectedFoodList.
     */
    public void setRecommendText(ArrayList<CommentExtraCatagroySubInfoModel> list) {
        selectedFoodList = list;
        if (list == null || list.isEmpty()) {
            recommendText.setText("");
        } else {
            // Names are joined with a full-width comma, with none after the last: A, B, C give
            // "A，B，C".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).catagroyName);
                if (i != list.size() - 1) {
                    sb.append("，");
                }
            }
            recommendText.setText(sb.toString());
        }
    }

    public String getRecommendText() {
        return recommendText != null ? recommendText.getText().toString() : "";
    }
}
