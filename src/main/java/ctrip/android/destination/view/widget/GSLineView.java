/*
 * Line view that inflates one layout and adds it as its only child. Every constructor goes through
 * initView, so the line appears whether the view is built in code or from XML.
 */
package ctrip.android.destination.view.widget;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 线
 *
 */

public class GSLineView extends LinearLayout {

    private Context mContext;
    private View view;

    public GSLineView(Context context) {
        super(context);
        initView(context);
    }

    public GSLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        // Inflated without attaching, so the layout's own root is returned and then added
        // explicitly.
        view = LayoutInflater.from(context).inflate(R.layout.gs_destination_guide_line_layout, this, false);
        addView(view);
    }

}
