/*
 * A RelativeLayout that fills itself with the travel record destination layout when it is built,
 * whichever constructor is used.
 */
package ctrip.android.destination.view.widget;

import ctrip.android.destination.R;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class GSTravelRecordDestinationView extends RelativeLayout {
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
        // Inflating with a null parent drops the layout attributes on the root element, so addView
        // gives the child RelativeLayout's default wrap_content parameters.
        View root = LayoutInflater.from(context).inflate(R.layout.gs_travel_record_destination_layout,null);
        addView(root);
    }
}
