/*
 * Lists question-and-answer entries as pairs of text rows in a vertical container: a one-line
 * title, then an answer count or an answer prompt beneath it. initializeBasic rebuilds the list on
 * each call. A tap on either row of an entry logs a trace event, then opens that entry's URL
 * through the H5 helper. A null or empty list returns early and leaves the view's visibility and
 * current rows as they were.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskItemInfoModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class GSCityAskView extends LinearLayout {
    private Context context;
    private LinearLayout rootView;
    private LinearLayout container;
    private TextView title;//问答标题

    /**
     * Delegates to the AttributeSet constructor, which inflates the layout.
     */
    public GSCityAskView(Context context) {
        this(context, null);
    }

    public GSCityAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(1090715754, this);
        container = (LinearLayout) rootView.findViewById(2131296797);
        title = (TextView) rootView.findViewById(2131298458);


    }

    //初始化title
    public void setTitle(String text) {
        // Null or empty text keeps whatever title the layout already shows.
        if (!StringUtil.emptyOrNull(text)) {
            title.setText(text);
        }

    }

    public void initializeBasic(final Activity activity, final ArrayList<DistrictAskItemInfoModel> askItemList, String url, OnClickListener listener) {
        if (askItemList == null || askItemList.size() == 0) {
            return;
        }
        this.setVisibility(View.VISIBLE);
        container.removeAllViews();

        // The "more" block is hidden only when the URL is empty, but the given listener is
        // attached to it in either case.
        if (StringUtil.emptyOrNull(url)) {
            rootView.findViewById(1091043951).setVisibility(View.GONE);
        }
        rootView.findViewById(1091043951).setOnClickListener(listener);

        for (int i = 0; i < askItemList.size(); i++) {
            final DistrictAskItemInfoModel model = askItemList.get(i);

            TextView tv1 = new TextView(activity);
            tv1.setText(model.title);
            tv1.setTextSize(15);
            // valueOf("END") resolves to TruncateAt.END, so a long title ends with an ellipsis on
            // its single line.
            tv1.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            tv1.setGravity(Gravity.CENTER_VERTICAL);
            tv1.setMaxLines(1);
            tv1.setTextColor(Color.parseColor("#222222"));
            tv1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    TraceUtil.write("c_question");
                    GSH5Util.goByUrl(activity, model.url, "");
                }
            });
            container.addView(tv1);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp: 9 above and 19 below the count row. They set
            // the gap before the next entry's title.
            params.setMargins(0, 9, 0, 19);
            TextView tv2 = new TextView(activity);
            tv2.setTextSize(12);

            // An empty countDesc shows the answer prompt in blue, and any other text is shown in
            // grey. The field must not be null, since equals is called on it directly.
            if (model.countDesc.equals("")) {
                tv2.setText("我要回答");
                tv2.setTextColor(Color.parseColor("#0196FF"));
            } else {
                tv2.setText(model.countDesc);
                tv2.setTextColor(Color.parseColor("#B5B7B8"));
            }

            tv2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    TraceUtil.write("c_question");
                    GSH5Util.goByUrl(activity, model.url, "");
                }
            });
            // Both rows of an entry share the same click behaviour, so the whole entry acts as one
            // tap target.
            tv2.setLayoutParams(params);
            container.addView(tv2);


        }

    }
}
