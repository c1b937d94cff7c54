/*
 * A RelativeLayout that wraps an inflated tag layout; configTag either shows the tag text or hides
 * that inner layout when the tag is empty.
 */
package ctrip.android.destination.view.widget.travelrecord;

import ctrip.android.destination.R;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 旅行记游记卡片标签布局
 */
public class GSTravelRecordDestinationView extends RelativeLayout{

    private TextView mTagName;
    private RelativeLayout mDestinationLayout;

    public GSTravelRecordDestinationView(Context context) {
        super(context);
        initView(context);
    }

    public GSTravelRecordDestinationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSTravelRecordDestinationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {

        // Inflating with a null root ignores the layout_ attributes on the layout's root, so
        // addView gives the view RelativeLayout's default wrap_content params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.gs_travel_record_article_card_destination_layout, null);
        mTagName = view.findViewById(R.id.tv_tag_name);
        mDestinationLayout = view.findViewById(R.id.rl_layout_destination);
        addView(view);
    }

    public void configTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            // Only the inner layout is hidden, so this view itself stays VISIBLE, and the old text
            // remains until a non-empty tag is set again.
            mDestinationLayout.setVisibility(View.GONE);
        } else {
            mDestinationLayout.setVisibility(View.VISIBLE);
            mTagName.setText(tag);
        }
    }
}
