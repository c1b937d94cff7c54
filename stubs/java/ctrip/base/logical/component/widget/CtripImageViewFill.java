/* Host stand-in: the host's picture view that fills its width, keeping the picture's proportions. */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CtripImageViewFill extends ImageView {

    public CtripImageViewFill(Context context) {
        super(context);
    }

    public CtripImageViewFill(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable picture = getDrawable();
        if (picture == null || picture.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * picture.getIntrinsicHeight() / picture.getIntrinsicWidth());
    }
}
