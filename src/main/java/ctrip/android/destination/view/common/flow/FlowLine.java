/*
 * Collects the views on one line of a flow layout and tracks how far they reach along the main
 * axis and how thick the line is across it. Each added view extends the main-axis extent by its
 * length plus its spacing. fits compares a view's measured size against the room left, and the
 * setters and offset methods adjust a line after it has been filled.
 */
package ctrip.android.destination.view.common.flow;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

class FlowLine {

    private final int maxLength;
    private final FlowLayoutAttrs config;

    private final List<View> views = new ArrayList<View>();
    private int offset = 0;
    private int start;
    private int end;
    private int lineThickness;
    private int crossOffset = 0;
    private int crossSize;

    public FlowLine(int maxLength, FlowLayoutAttrs config) {
        this.maxLength = maxLength;
        this.config = config;
    }

    public void addView(View view) {
        addView(views.size(), view);
    }

    public void addView(int index, View view) {
        FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) view.getLayoutParams();
        views.add(index, view);
        // start marks the end of the last view's length and end adds that view's trailing spacing;
        // lengths 50 and 30 with spacing 10 give start 50 and end 60, then start 90 and end 100.
        // Inserting at an index grows these totals the same way as appending.
        start = end + lp.getLength();
        end = start + lp.getSpacingLength();
        // lineThickness includes cross-axis spacing, while crossSize is the largest thickness
        // without it.
        lineThickness = Math.max(lineThickness, lp.getThickness() + lp.getSpacingThickness());
        crossSize = Math.max(crossSize, lp.getThickness());
    }

    public boolean fits(View view) {
        // The main-axis size is the measured width when horizontal and the height otherwise; the
        // trailing spacing already in end counts against maxLength.
        int added = config.getOrientation() == LinearLayout.HORIZONTAL ? view.getMeasuredWidth() : view.getMeasuredHeight();
        return added + end <=  maxLength;
    }

    public int getOffset() {
        return offset;
    }

    public int getLineThickness() {
        return lineThickness;
    }

    public int getStart() {
        return start;
    }

    public int getCrossOffset() {
        return crossOffset;
    }

    public List<View> getViews() {
        return views;
    }

    public void setLineThickness(int lineThickness) {
        // The spacing part stays fixed: with thickness 40 and crossSize 30, setting 50 makes
        // crossSize 40.
        int inner = this.lineThickness - crossSize;
        this.lineThickness = lineThickness;
        crossSize = lineThickness - inner;
    }

    public void setStart(int start) {
        // Moves the line while keeping the gap between start and end.
        int length = end - this.start;
        this.start = start;
        end = start + length;
    }

    public void addOffset(int offset) {
        this.offset += offset;
    }

    public void addCrossOffset(int crossOffset) {
        this.crossOffset += crossOffset;
    }

}
