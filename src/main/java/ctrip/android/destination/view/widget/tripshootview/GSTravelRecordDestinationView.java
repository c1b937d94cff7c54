/*
 * Destination tag row showing a tag name and a distance. The whole row is hidden only when both
 * values are empty. Otherwise the tag name gets a weighted width, and each trimmed text is passed
 * to a view helper.
 */
package ctrip.android.destination.view.widget.tripshootview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.destination.view.story.util.GSTripShootViewUtil;

import java.util.LinkedList;

public class GSTravelRecordDestinationView extends RelativeLayout {
    private TextView mTagName;
    private TextView mDistanceTv;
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

    private void initView(Context context) {
        new LinkedList<TextView>();

        // Inflated with attachToRoot false and then added, so this layout holds one inflated
        // child.
        View view = LayoutInflater.from(context).inflate(1090715822, this,false);

        mTagName = view.findViewById(1091044113);
        mDestinationLayout = view.findViewById(1091044111);
        mDistanceTv = view.findViewById(1091044114);
        addView(view);
    }

    public void configTag(String tagName, String distance) {
        // The layout is hidden only when both texts are empty. A null text is treated as empty
        // below.
        if (TextUtils.isEmpty(tagName) && TextUtils.isEmpty(distance)) {
            mDestinationLayout.setVisibility(GONE);
        } else {
            mDestinationLayout.setVisibility(VISIBLE);
            // Zero width with weight 1 lets the tag name take the remaining row width; these
            // params only take effect when its parent is a LinearLayout.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
            mTagName.setLayoutParams(mParams);
            GSTripShootViewUtil.setGoneIfTextNone(mTagName, tagName == null ? "" : tagName.trim());
            GSTripShootViewUtil.setGoneIfTextNone(mDistanceTv, distance == null ? "" : distance.trim());
        }
    }
}
