/*
 * Shows a titled list of question links plus an optional "more" link. initView hides the whole
 * view when there is nothing to show. Otherwise it picks the trace page code from the status,
 * fills the title and rebuilds one row per question. Clicking a question's title or answer logs a
 * trace, opens that question's url through CTRouter and finishes the hosting activity; the "more"
 * link does the same with moreUrl. The context must be an Activity, because the constructor casts
 * it.
 */
package ctrip.android.destination.view.comment.subviews;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskItemInfoModel;
import ctrip.android.destination.view.comment.GSCommentUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.crouter.CTRouter;

import java.util.ArrayList;

public class GSQuestionView extends LinearLayout {

    private LinearLayout questionLayout;
    private View rootView;
    private TextView tvMore;
    private TextView tvTitle;
    private Context context;
    private LinearLayout lltMore;
    /**
     * Default trace page code, used until initView replaces it from the status.
     */
    private String currentPageCode = "gs_comments_complete";
    private Activity activity;

    public GSQuestionView(Context context) {
        this(context, null);
    }

    public GSQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Throws ClassCastException if the view is created with a context that is not an Activity.
        activity = (Activity) context;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_comment_detail_answer_view, this);
        lltMore = (LinearLayout) rootView.findViewById(R.id.llt_comment_more);
        tvMore = (TextView) rootView.findViewById(R.id.tv_comment_more);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_comment_answer_title);
        questionLayout = (LinearLayout) rootView.findViewById(R.id.llt_answer_list);
    }

    public void initView(final DistrictAskInfoModel model, int status) {
        // The null check runs first; itemsList and title are then read without null checks.
        if (model == null || model.itemsList.size() == 0 || model.title.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        // Set before any listener is created, and read again at click time by every handler.
        currentPageCode = GSCommentUtil.getPageCode(status, 1);
        setVisibility(VISIBLE);
        tvTitle.setText(model.title);
        addQuestionItem(model.itemsList);
        // An empty moreUrl hides the whole "more" row.
        if (model.moreUrl.isEmpty()) {
            lltMore.setVisibility(GONE);
        } else {
            lltMore.setVisibility(VISIBLE);
            tvMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.logDevTrace("c_" + currentPageCode + "_morequestions");
                    CTRouter.openUri(context, model.moreUrl, null);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }

    private void addQuestionItem(final ArrayList<DistrictAskItemInfoModel> models) {
        // Clears earlier rows so a repeated initView does not add them twice.
        questionLayout.removeAllViews();
        for (final DistrictAskItemInfoModel model : models) {
            // Inflated with a null parent, so the item's root layout parameters from XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.gs_comment_user_answer_item, null);
            TextView title = (TextView) view.findViewById(R.id.tv_comment_answer_title);
            final TextView answer = (TextView) view.findViewById(R.id.tv_comment_answer_answer);
            title.setText(model.title);
            // The answer and the title share the same action: trace, open the item's url, finish
            // the activity.
            answer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_" + currentPageCode + "_answer");
                    CTRouter.openUri(context, model.url, null);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceUtil.write("c_" + currentPageCode + "_answer");
                    CTRouter.openUri(context, model.url, null);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            questionLayout.addView(view);
        }
    }
}
