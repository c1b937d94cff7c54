/*
 * Shows a recommended-dish field: a title, a text line listing the chosen dish names, and a hint
 * about how many dishes are available. Clicks only work after init, because init sets the click
 * listener. That listener records a trace event and opens GSCommentChooseFragment with the first
 * category and the current selection list. setRecommendText or setRecommendFoodList store the
 * selection, and getRecommendText reads back the joined names.
 */
package ctrip.android.destination.view.comment.widget;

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
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class RecommendFoodLayout extends RelativeLayout {
    private Context context;
    private TextView recommendText;
    private TextView recommendTitle;
    private TextView recommendType;
    public ArrayList<CommentExtraCatagroyInfoModel> extraCategoryInfoList;
    private ArrayList<CommentExtraCatagroySubInfoModel> recommendFoodsList;
    private View rootView;

    public RecommendFoodLayout(Context context) {
        this(context, null);
    }

    public RecommendFoodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.recommendFoodsList = new ArrayList();
        this.extraCategoryInfoList = new ArrayList();
        this.context = context;
        findView();
    }

    /**
     * Returns the displayed text, including the trailing space that setRecommendText leaves.
     */
    public String getRecommendText() {
        return this.recommendText.getText().toString();
    }

    private void findView() {
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.gs_comment_recommend_food_layout, this);
        this.recommendTitle = (TextView) this.rootView.findViewById(R.id.gs_comment_recommend_food_title);
        this.recommendText = (TextView) this.rootView.findViewById(R.id.gs_comment_recommend_food_text);
        this.recommendType = (TextView) this.rootView.findViewById(R.id.gs_comment_recommend_type);
    }

    /**
     * dish must be non-null. The hint changes only when the first entry's category name is 菜: with
     * no sub-items it becomes 等你来推荐, otherwise it shows the count, so 5 sub-items gives 有5道菜可选.
     */
    public void init(final Fragment fragment, ArrayList<CommentExtraCatagroyInfoModel> dish, String title) {
        this.extraCategoryInfoList = dish;
        this.recommendTitle.setText(title);
        // With an empty dish list, the chooser receives this fresh empty model instead of a
        // category.
        CommentExtraCatagroyInfoModel temp = new CommentExtraCatagroyInfoModel();
        if (dish.size() > 0) {
            temp = (CommentExtraCatagroyInfoModel) dish.get(0);
            if (((CommentExtraCatagroyInfoModel) dish.get(0)).catagroyName.equals("菜")) {
                if (((CommentExtraCatagroyInfoModel) dish.get(0)).subInfoList == null || ((CommentExtraCatagroyInfoModel) dish.get(0)).subInfoList.size() == 0) {
                    this.recommendText.setHint("等你来推荐");
                } else {
                    this.recommendText.setHint("有" + ((CommentExtraCatagroyInfoModel) dish.get(0)).subInfoList.size() + "道菜可选");
                }
            }
        }
        final CommentExtraCatagroyInfoModel finalSubList = temp;
        this.rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_add_dish");
                // recommendFoodsList is read when the click happens, so the selection stored after
                // init is the one passed to the chooser.
                GSCommentChooseFragment.goWithActivity(fragment, finalSubList, RecommendFoodLayout.this.recommendFoodsList);
            }
        });
    }

    public void setRecommendFoodList(ArrayList<CommentExtraCatagroySubInfoModel> list) {
        this.recommendFoodsList = list;
    }

    public ArrayList<CommentExtraCatagroySubInfoModel> getRecommendFoodList() {
        return this.recommendFoodsList;
    }

    /**
     * Each name is followed by a space, so [A, B] becomes "A B ", and an empty list sets the text
     * to an empty string. A null list is stored but leaves the displayed text unchanged.
     */
    public void setRecommendText(ArrayList<CommentExtraCatagroySubInfoModel> list) {
        this.recommendFoodsList = list;
        if (list != null) {
            String text = "";
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CommentExtraCatagroySubInfoModel commentExtraCatagroySubInfoModel = (CommentExtraCatagroySubInfoModel) it.next();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(text);
                stringBuilder.append(commentExtraCatagroySubInfoModel.catagroyName);
                stringBuilder.append(" ");
                text = stringBuilder.toString();
            }
            this.recommendText.setText(text);
        }
    }
}
