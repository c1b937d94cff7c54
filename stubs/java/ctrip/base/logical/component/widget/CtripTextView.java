/* Host stand-in: the host's text view, with a compound drawable placed by side and padding. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtripTextView extends TextView {

    public CtripTextView(Context context) {
        super(context);
    }

    public CtripTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the drawable on one side (0 left, 1 top, 2 right, 3 bottom) with the given padding (px)
     * before and after it along the text's line; the other sides are cleared.
     */
    public void setCompoundDrawable(Drawable drawable, int side, int paddingStart, int paddingEnd) {
        if (drawable != null) {
            drawable.setBounds(paddingStart, 0, paddingStart + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] sides = new Drawable[4];
        if (side >= 0 && side < 4) {
            sides[side] = drawable;
        }
        setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
        if (drawable != null) {
            setCompoundDrawablePadding(getCompoundDrawablePadding() + paddingEnd);
        }
    }
}
