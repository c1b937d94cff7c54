/*
 * Inflates a layout holding an ask button and lets the caller attach that button's click handler
 * through initialize.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;

public class GSRaiseQuestionView extends LinearLayout {
    private View rootView;
    private TextView clickButton;


    public GSRaiseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_raise_question_layout, this);
        clickButton = (TextView) rootView.findViewById(R.id.gs_ask_button);
    }

    public void initialize(OnClickListener onClickListener) {
        // Only the button gets the listener, not the whole view; a later call replaces it.
        clickButton.setOnClickListener(onClickListener);
    }
}
