/*
 * Compound view that shows a title and a text row for recommended dishes. init takes the first
 * category of the supplied list as recommendModel. When DraftPageAction.isFoodType accepts that
 * category, init sets a hint from the number of its sub-items, and it makes the whole view open
 * GSCommentChooseFragment with the model and the current selection. Chosen items come back through
 * setRecommendText, which stores the list and shows the names joined by a full-width comma;
 * getSelectedFoodList returns that same stored list.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;
import ctrip.android.destination.view.comment.GSCommentChooseFragment;
import ctrip.android.destination.view.comment.mvp.draft.DraftPageAction;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class RecommendFoodLayout extends RelativeLayout {

	private View rootView;
	private Context context;

	private TextView recommendTitle;
	private TextView recommendText;
	/**
	 * Starts empty and is replaced, not copied, by setRecommendText, so it can become null.
	 */
	private ArrayList<CommentExtraCatagroySubInfoModel> selectedFoodList = new ArrayList<CommentExtraCatagroySubInfoModel>();
	private ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList = new ArrayList<CommentExtraCatagroyInfoModel>();
	CommentExtraCatagroyInfoModel recommendModel = new CommentExtraCatagroyInfoModel();

	public RecommendFoodLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		findView();

	}

	public RecommendFoodLayout(Context context) {
		this(context, null);
	}

	private void findView() {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_add_comment_food_recommed, this);
		recommendTitle = (TextView) rootView
				.findViewById(R.id.comment_food_title);
		recommendText = (TextView) rootView.findViewById(R.id.comment_food_content);
	}
	
	public int getParentTagId(){
		// Falls back to 1 when no category is set or its id is 0; before init, the result depends
		// on the defaults of the freshly created model.
		if(recommendModel == null || recommendModel.catagroyId == 0){
			return 1;
		}
		return recommendModel.catagroyId;
	}

	public void init(final Fragment fragment, String title,
			ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList) {

		// The list must not be null, since its size is read directly; an empty list keeps
		// recommendModel at its initial value and leaves the hint untouched.
		this.extraCategoryInfoList = extraCategoryInfoList;
		recommendTitle.setText(title);
		if (this.extraCategoryInfoList.size() > 0) {
			recommendModel = this.extraCategoryInfoList.get(0);
			if (DraftPageAction.isFoodType(recommendModel)) {
				int foodNumTips = 0;
				if (recommendModel.subInfoList != null && !recommendModel.subInfoList.isEmpty()) {
					// The hint count is the number of sub-items, so five entries give 5; a null or
					// empty sub-list gives 0.
					foodNumTips = recommendModel.subInfoList.size();
				}
				resetHint(foodNumTips);
			}
		}
		rootView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TraceUtil.write("c_gs_comments_write_restaurant_recommenddish");
				// recommendModel and selectedFoodList are read at click time, so a later
				// setRecommendText or init changes what the chooser receives.
				GSCommentChooseFragment.goWithActivity(fragment, recommendModel, selectedFoodList);
			}
		});
	}
	
	public void resetHint(int foodNumTips){
		if(recommendText != null){
			// Zero selects the fixed prompt text; any other count is embedded, so 3 gives
			// "有3道菜可选".
			String hint = foodNumTips == 0 ? "等你来推荐" : "有"+foodNumTips+"道菜可选";
			recommendText.setHint(hint);
		}
	}
	
	public ArrayList<CommentExtraCatagroySubInfoModel> getSelectedFoodList(){
		return selectedFoodList;
	}

	public void setRecommendText(
			ArrayList<CommentExtraCatagroySubInfoModel> subInfoList) {
		selectedFoodList = subInfoList;
		if (subInfoList != null && !subInfoList.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < subInfoList.size(); i++) {
				// For names A, B and C the text becomes "A，B，C"; the separator is skipped after
				// the last item.
				sb.append(subInfoList.get(i).catagroyName);
				if (i != subInfoList.size() - 1) {
					sb.append("，");
				}
			}
			recommendText.setText(sb.toString());
		} else {
			// A null or empty list clears the text, which lets the hint from resetHint show again.
			recommendText.setText("");
		}
	}
}
