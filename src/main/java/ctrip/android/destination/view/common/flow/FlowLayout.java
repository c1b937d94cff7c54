/*
 * Measures in two passes and keeps the result in lines for onLayout. onMeasure groups visible
 * children into FlowLine objects, stacks the lines across the orientation with lineSpacing between
 * them, then shifts each line along it for the container's gravity. Length is size along the
 * orientation and thickness is size across it, so one code path serves rows and columns. onLayout
 * only reads stored offsets, so it relies on onMeasure having run since the last child change.
 */
package ctrip.android.destination.view.common.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.destination.DestinationStyleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out one after another along the orientation and starts a new line (row or
 * column) when the next child does not fit, or when its layout_newLine is set. Tags, dishes and
 * the guides' POI chips use it. Lines are {@link FlowLine}s; the XML settings are in
 * {@link FlowLayoutAttrs}.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Settings read from XML at construction. setOrientation changes them and requests a fresh
     * measure.
     */
    private final FlowLayoutAttrs config;
    /**
     * Rebuilt on every onMeasure and read by onLayout.
     */
    private final List<FlowLine> lines = new ArrayList<FlowLine>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new FlowLayoutAttrs(context, attrs);
    }

    public void setOrientation(int orientation) {
        config.setOrientation(orientation);
        requestLayout();
    }

    private boolean horizontal() {
        return config.getOrientation() == LinearLayout.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean horizontal = horizontal();
        // Padding is split by axis: along the lines (length) and across them (thickness).
        int paddingLength = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int paddingThickness = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int lengthSpec = horizontal ? widthMeasureSpec : heightMeasureSpec;
        int lengthMode = MeasureSpec.getMode(lengthSpec);
        // Unbounded when the spec is UNSPECIFIED or singleLine is set, so every child joins the
        // first line. For an exact width of 300 with padding 10 and 10, lines may be 280 long.
        int maxLength = lengthMode == MeasureSpec.UNSPECIFIED || config.getSingleLine()
                ? Integer.MAX_VALUE : MeasureSpec.getSize(lengthSpec) - paddingLength;

        lines.clear();
        FlowLine line = new FlowLine(maxLength, config);
        lines.add(line);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // With reverseOrder equal to 1, children are taken last to first. With 4 children the
            // order is 3, 2, 1, 0.
            View child = getChildAt(config.getReverseOrder() == 1 ? count - 1 - i : i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured against the full parent specs with no space counted as used, so the child's
            // size does not depend on its place in a line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.measured(child, horizontal);
            // A new line starts only after the current one has a child, so a child too long for
            // any line still gets a line of its own and no empty line is left. newLine is ignored
            // in single-line mode.
            if (!line.getViews().isEmpty() && (lp.newLine && !config.getSingleLine() || !line.fits(child))) {
                line = new FlowLine(maxLength, config);
                lines.add(line);
            }
            line.addView(child);
        }

        int usedLength = 0;
        int crossOffset = 0;
        for (int i = 0; i < lines.size(); i++) {
            FlowLine each = lines.get(i);
            if (i > 0) {
                crossOffset += (int) config.getLineSpacing();
            }
            each.addCrossOffset(crossOffset);
            crossOffset += each.getLineThickness();
            // usedLength ends as the longest line, which sets the wrap-content length.
            usedLength = Math.max(usedLength, lineLength(each));
        }

        // In EXACTLY mode lines are aligned within the given size less padding. Otherwise they are
        // aligned within the longest line.
        int length = lengthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(lengthSpec) - paddingLength : usedLength;
        // Only the container gravity bits along the line axis choose each line's offset.
        int gravity = horizontal ? config.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK : config.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        for (FlowLine each : lines) {
            int free = length - lineLength(each);
            if (gravity == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER_VERTICAL) {
                each.addOffset(free / 2);
            } else if (gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM) {
                each.addOffset(free);
            }
        }

        // Length and thickness are mapped back to width and height, with padding added on each
        // axis.
        int width = horizontal ? usedLength + paddingLength : crossOffset + paddingThickness;
        int height = horizontal ? crossOffset + paddingThickness : usedLength + paddingLength;
        // resolveSize keeps the result within an AT_MOST or EXACTLY spec and the suggested
        // minimum.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** Where the line's last child ends, with its spacing. */
    private static int lineLength(FlowLine line) {
        // An empty line counts as length 0.
        List<View> views = line.getViews();
        return views.isEmpty() ? 0 : line.getStart() + ((LayoutParams) views.get(views.size() - 1).getLayoutParams()).getSpacingLength();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = horizontal();
        for (FlowLine line : lines) {
            int position = line.getOffset();
            for (View child : line.getViews()) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // A child's own layout_gravity wins over the container's. Only the bits across the
                // line are used to place it within the line's thickness.
                int gravity = lp.gravity != Gravity.NO_GRAVITY ? lp.gravity : config.getGravity();
                gravity = horizontal ? gravity & Gravity.VERTICAL_GRAVITY_MASK : gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                // Free cross space is the line thickness less the child's thickness and cross
                // margins. A 40 line, 24 child and 4 of margins leave 12, so center shifts 6 and
                // bottom or right shifts 12.
                int free = line.getLineThickness() - lp.getThickness() - lp.getSpacingThickness();
                int shift = gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER_HORIZONTAL ? free / 2
                        : gravity == Gravity.BOTTOM || gravity == Gravity.RIGHT ? free : 0;
                int cross = line.getCrossOffset() + shift;
                if (horizontal) {
                    // Position along the line includes the leading margin. The cross position adds
                    // the line's offset, the gravity shift and the leading cross margin.
                    int x = getPaddingLeft() + position + lp.leftMargin;
                    int y = getPaddingTop() + cross + lp.topMargin;
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                } else {
                    int x = getPaddingLeft() + cross + lp.leftMargin;
                    int y = getPaddingTop() + position + lp.topMargin;
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                }
                // Advances past the child and both of its length margins, matching how line
                // lengths were counted.
                position += lp.getLength() + lp.getSpacingLength();
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the source's margins when it has them, otherwise starts with zero margins.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /**
     * A child's margins, its layout_gravity and layout_newLine, and its size along (length) and
     * across (thickness) the line as last measured; the margins are its spacing.
     */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * NO_GRAVITY means the container's gravity applies to this child.
         */
        public int gravity = Gravity.NO_GRAVITY;
        public boolean newLine = false;
        /**
         * Filled by measured during onMeasure, and zero before the first measure.
         */
        private int length;
        private int thickness;
        private int spacingLength;
        private int spacingThickness;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, DestinationStyleable.FlowLayout_LayoutParams);
            // The TypedArray is recycled in finally even if reading an attribute throws.
            try {
                gravity = a.getInt(DestinationStyleable.FlowLayout_LayoutParams_android_layout_gravity, Gravity.NO_GRAVITY);
                newLine = a.getBoolean(DestinationStyleable.FlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * Swaps width and height and the margin pairs by orientation, so layout code reads length
         * and thickness alike for rows and columns.
         */
        void measured(View child, boolean horizontal) {
            length = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
            thickness = horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth();
            spacingLength = horizontal ? leftMargin + rightMargin : topMargin + bottomMargin;
            spacingThickness = horizontal ? topMargin + bottomMargin : leftMargin + rightMargin;
        }

        public int getLength() {
            return length;
        }

        public int getThickness() {
            return thickness;
        }

        public int getSpacingLength() {
            return spacingLength;
        }

        public int getSpacingThickness() {
            return spacingThickness;
        }
    }
}
