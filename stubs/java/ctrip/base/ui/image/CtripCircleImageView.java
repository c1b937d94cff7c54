/* Host stand-in: the host's round picture view of the newer framework, with a ring around it. */
package ctrip.base.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CtripCircleImageView extends ctrip.base.logical.component.widget.CtripCircleImageView {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ringVisible = true;

    public CtripCircleImageView(Context context) {
        this(context, null);
    }

    public CtripCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
    }

    /** The ring's width (px); 0 draws none. */
    public int getBorderWidth() {
        return (int) ring.getStrokeWidth();
    }

    public void setBorderWidth(int width) {
        ring.setStrokeWidth(width);
        invalidate();
    }

    public int getBorderColor() {
        return ring.getColor();
    }

    public void setBorderColor(int color) {
        ring.setColor(color);
        invalidate();
    }

    /** Whether the ring is drawn at all. */
    public void setBorderVisbility(boolean visible) {
        ringVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ringVisible && ring.getStrokeWidth() > 0) {
            float radius = (Math.min(getWidth(), getHeight()) - ring.getStrokeWidth()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, ring);
        }
    }
}
