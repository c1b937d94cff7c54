/*
 * Combines a guide-book module and an editor decision module in one strip. refreshNotification
 * decides what shows: the whole view appears when a guide book exists or showDecision is true, the
 * guide module follows a bus query, its red dot follows a stored preference, and the decision
 * subtext is hidden once guide books exist. Three initialize overloads attach click listeners; two
 * end in refreshNotification, while the single-listener form forces the guide module off, shows
 * the view and wraps the listener with a trace event without refreshing.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.bus.Bus;

/**
 * 定制锦讯&主编决策
 */

public class GSDecisionAndPocketView extends LinearLayout {

    private View redDot, pocketModule, decisionModule, decisionModuleSubtext, segmentSpace, segmentLine, vSeg;

    /**
     * Defaults to true, so the three-argument initialize always lets the decision module count
     * toward showing the view.
     */
    private boolean showDecision = true;



    public GSDecisionAndPocketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.gs_decision_pocket_view, this);
        redDot = (View) v.findViewById(R.id.red_dot);
        pocketModule = (View) v.findViewById(R.id.pocket_module);
        decisionModule = (View) v.findViewById(R.id.decision_module);
        decisionModuleSubtext = (View) v.findViewById(R.id.decision_sub_text);
        segmentSpace = (View) v.findViewById(R.id.segment_space);
        segmentLine = (View) v.findViewById(R.id.segment_line);
        vSeg = (View) v.findViewById(R.id.v_seg);

    }

    public void refreshNotification(Context context) {
        // isPocketBooksExisted performs a bus call every time it is evaluated, so one refresh can
        // query it up to four times.
        if (isPocketBooksExisted(context) || showDecision) {
            this.setVisibility(VISIBLE);
            pocketModule.setVisibility(isPocketBooksExisted(context) ? VISIBLE : GONE);
            // The red dot follows the preference flag on its own, without checking whether the
            // guide module is visible.
            redDot.setVisibility(hasNewPocket() ? VISIBLE : GONE);
            decisionModuleSubtext.setVisibility(isPocketBooksExisted(context) ? GONE : VISIBLE);
            decisionModule.setVisibility(showDecision ? VISIBLE : GONE);
            vSeg.setVisibility(showDecision ? VISIBLE : GONE);
            pocketModule.setVisibility(isPocketBooksExisted(context) ? VISIBLE : GONE);

        } else {
            this.setVisibility(GONE);
        }
    }


    public void initialize(Context context, final OnClickListener decisionModuleListener, final OnClickListener pocketModuleListener) {

        // A null listener leaves any earlier click handler on that module in place.
        if (pocketModuleListener != null) {
            pocketModule.setOnClickListener(pocketModuleListener);
        }


        if (decisionModuleListener != null) {
            decisionModule.setOnClickListener(decisionModuleListener);
        }


        refreshNotification(context);
    }

    public void initialize(Context context, final OnClickListener decisionModuleListener, final OnClickListener pocketModuleListener, boolean isShowDecision) {

        if (pocketModuleListener != null) {
            pocketModule.setOnClickListener(pocketModuleListener);
        }


        if (decisionModuleListener != null) {
            decisionModule.setOnClickListener(decisionModuleListener);
        }
        this.showDecision = isShowDecision;


        refreshNotification(context);
    }



    /**
     * No refreshNotification call here, so the red dot, subtext and decision module keep whatever
     * state they already had.
     */
    public void initialize(Context context, final OnClickListener decisionModuleListener) {
        pocketModule.setVisibility(GONE);
        vSeg.setVisibility(GONE);
        this.setVisibility(VISIBLE);

        if (decisionModuleListener != null) {
            // The caller's listener runs first, then the trace event is written.
            decisionModule.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    decisionModuleListener.onClick(v);
                    TraceUtil.write("c_schedule_editor");

                }
            });
        }
    }


    /**
     * @return true - 存在，反之不存在
     */
    public boolean isPocketBooksExisted(Context context) {
        // Asks the guide component through the bus with an empty Bundle; a null result counts as
        // none, otherwise the result is cast to int and any non-zero value means guide books
        // exist.
        Bundle args = new Bundle();
        Object result = Bus.callData(context, "destinationstrategy/GSStrategyUtil", args);

        return result != null && (int) result != 0;
    }

    public boolean hasNewPocket() {
        // Reads the "hasNewPocket" int through the application context with default 0, so a
        // missing key means no new guide.
        return PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getInt("hasNewPocket", 0) != 0;
    }

    /**
     * showTopSpace and hideTopSpace toggle the space and the line as a pair, so exactly one of
     * them is visible after either call.
     */
    public void showTopSpace() {
        segmentSpace.setVisibility(VISIBLE);
        segmentLine.setVisibility(GONE);
    }

    public void hideTopSpace() {
        segmentLine.setVisibility(VISIBLE);
        segmentSpace.setVisibility(GONE);
    }
}
