/*
 * Reads the flow layout's XML attributes once and keeps each value in a known range: orientation
 * is horizontal or vertical, line spacing is non-negative, gravity always has both a horizontal
 * and a vertical part, and reverse order is 0 or 1. The constructor passes every value through its
 * setter, so values read from XML and values set later follow the same rules.
 */
package ctrip.android.destination.view.common.flow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import ctrip.android.destination.DestinationStyleable;

class FlowLayoutAttrs {
    private int orientation = 0;
    private boolean singleLine = false;
    private float lineSpacing = 0;
    private int gravity = Gravity.TOP | Gravity.LEFT;
    private int reverseOrder = 0; // 顺序逆序变量初始化

    @SuppressLint("Recycle")
    public FlowLayoutAttrs(Context context, AttributeSet attrs) {
        TypedArray styled = context.obtainStyledAttributes(attrs, DestinationStyleable.FlowLayout);

        try {
            // Attributes are read by position in the styleable array: 0 gravity, 1 orientation, 2
            // reverse order, 3 single line, 4 line spacing; the given defaults apply when an
            // attribute is absent.
            setOrientation(styled.getInteger(1, 0));
            setSingleLine(styled.getBoolean(3, false));
            setLineSpacing(styled.getFloat(4, 0));
            setGravity(styled.getInteger(0, 0));
            setReverseOrder(styled.getInteger(2, 0)); // 读取 reverseOrder
        } finally {
            styled.recycle();
        }

    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Any value other than VERTICAL, including unknown integers, falls back to HORIZONTAL.
        if (orientation == LinearLayout.VERTICAL) {
            this.orientation = orientation;
        } else {
            this.orientation = LinearLayout.HORIZONTAL;
        }
    }

    public boolean getSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean isSingleLine) {
        this.singleLine = isSingleLine;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = Math.max(0, lineSpacing);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        // Missing axes are filled one at a time: 0 becomes TOP|LEFT, and CENTER_HORIZONTAL alone
        // becomes CENTER_HORIZONTAL|TOP.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) { // No horizontal gravity set.
            gravity |= Gravity.LEFT;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) { // No vertical gravity set.
            gravity |= Gravity.TOP;
        }
        this.gravity = gravity;
    }
    public int getReverseOrder() {
        return reverseOrder;
    }

    public void setReverseOrder(int reverseOrder) {
        // Only 1 turns reverse order on; every other value, such as 2 or -1, is stored as 0.
        if (reverseOrder == 1) {
            this.reverseOrder = reverseOrder;
        } else {
            this.reverseOrder = 0;
        }
    }
}
