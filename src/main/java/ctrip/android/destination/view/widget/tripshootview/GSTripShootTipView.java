/*
 * A small banner that inflates its tip layout into itself and shows a value placed into a string
 * resource.
 */
package ctrip.android.destination.view.widget.tripshootview;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 数量提示view
 */
public class GSTripShootTipView extends RelativeLayout {

    private TextView mTipContent;

    public GSTripShootTipView(Context context) {
        // Delegates with no attributes, so both constructors inflate the layout the same way.
        this(context, null);
    }

    public GSTripShootTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the returned view is this layout, and findViewById
        // searches the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.gs_view_trip_shoot_tip, this, true);
        mTipContent = view.findViewById(R.id.gs_view_trip_shoot_tip_content_tv);
    }

    /**
     * 配置tip数值
     *
     * @param tipNum 数值
     */
    public void configTipNum(String tipNum) {
        // tipNum fills the placeholder in the resource through String.format, and a null value is
        // printed as "null".
        String content = String.format(getResources().getString(R.string.gs_trip_shoot_tab_fragment_tip_content_text), tipNum);
        mTipContent.setText(content);
    }
}
